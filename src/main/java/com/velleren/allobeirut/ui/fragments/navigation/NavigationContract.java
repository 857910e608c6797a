/*
 * Pairs the side-menu view with a presenter that supplies the stored login user's name, phone and
 * image.
 */
package com.velleren.allobeirut.ui.fragments.navigation;

import com.velleren.allobeirut.ui.fragments.base.BaseContract;

public interface NavigationContract {
    interface NavigationPresenter extends BaseContract.BasePresenter {
        String getLoginUserName();
        String getLoginUserPhone();
        String getLoginUserImage();
    }
    interface NavigationView {

    }
}
