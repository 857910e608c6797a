/*
 * Pairs the sign-up screen's callbacks with the single action its presenter exposes, so each side
 * depends only on these interfaces.
 */
package com.velleren.allobeirut.ui.activity.signup;

public interface SignupContract {
    interface SignupView {
        void onRegisterSuccess();

        void onRegisterFailure(String error);

        void displayError(String error);
    }

    interface SignupPresenter {
        void onSaveClicked( String name, String email,String phone,String password);
    }
}
