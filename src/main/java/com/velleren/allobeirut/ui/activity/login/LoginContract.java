/*
 * Defines the contract between the login screen's result callbacks and the presenter's single
 * login action.
 */
package com.velleren.allobeirut.ui.activity.login;

public interface LoginContract {
    public interface LoginView {
        void onloginSuccess();

        void onLoginFailed(String error);

        void displayError(String error);

    }

    public interface LoginPresenter {
        void Login(String phone, String password);

    }
}
