/*
 * Defines both sides of a profile update: the screen calls an onSaveClicked overload, and the
 * presenter answers with displayError, onRegisterSuccess or onRegisterFailure.
 */
package com.velleren.allobeirut.ui.activity.update_profile;

public interface UpdateProfileContract {

    interface UpdateProfilePresenter {
        void onSaveClicked(String name, String email, String phone, String password);
        /**
         * Adds a local image file path, which is uploaded as a multipart part.
         */
        void onSaveClicked(String name, String email, String phone, String password,String photo);


    }

    interface UpdateProfileView {

        void displayError(String error);

        void onRegisterSuccess();

        void onRegisterFailure(String message);
    }

}
