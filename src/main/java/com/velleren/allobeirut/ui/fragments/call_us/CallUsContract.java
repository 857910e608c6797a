/*
 * Pairs the contact screen's callbacks for a loaded or failed contact fetch with the presenter
 * call that starts it.
 */
package com.velleren.allobeirut.ui.fragments.call_us;

import com.velleren.allobeirut.network.models.ContactResponse;

public interface CallUsContract {

    interface CallUsView{

        void onGetContactFailed(String message);

        void onGetContactSuccess(ContactResponse contactResponse);

    }


    interface CallUsPresenter{

        void getContact();


    }
}
