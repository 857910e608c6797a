/*
 * Declares the callbacks that fragments use to drive their host activity: swapping or removing
 * fragments, setting the toolbar title, clearing the back stack, updating navigation selection,
 * closing the side menu and handling logout.
 */
package com.velleren.allobeirut.ui.activity.listeners;

import androidx.fragment.app.Fragment;

public interface MainActiviyListener {
    void removeBackground();

    void onTabSelected(int itemId);

    void setToolbarTitle(String title);

    void replaceFragment(Fragment fragment , String title);

    void clearBackStack();

    public void onUserLogout();

    void closeSideMenu();

    void getCart();

    void removeFragment(Fragment fragment);

    void setUIMoreSelected();

    void unSelectBottomNavigation();
}
