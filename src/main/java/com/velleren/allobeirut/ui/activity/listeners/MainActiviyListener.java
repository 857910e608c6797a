package com.velleren.allobeirut.ui.activity.listeners;

import androidx.fragment.app.Fragment;

public interface MainActiviyListener {
    void removeBackground();

    void onTabSelected(int position);

    void setToolbarTitle(String title);

    void replaceFragment(Fragment fragment , String TAG);

    void clearBackStack();

    public void onUserLogout();

    void closeSideMenu();

    void getCart();

    void removeFragment(Fragment fragment);

    void setUIMoreSelected();

    void unSelectBottomNavigation();
}
