/*
 * Declares the phone-check request and the success or failure-message callbacks it reports to a
 * screen.
 */
package com.velleren.allobeirut.ui.activity.enter_phone;

interface EnterPhoneContract {
    interface EnterPhonePresenter {
        void checkUser(String phone);
    }

    interface EnterPhoneView {
        void onCheckSuccess();

        void onCheckFailure(String msg);
    }
}
