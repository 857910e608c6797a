/*
 * Pairs the about screen's callbacks for a fetch result with the presenter call that starts that
 * fetch.
 */
package com.velleren.allobeirut.ui.fragments.about;

import com.velleren.allobeirut.network.responses.AboutResponse;

public interface Aboutcontract {

    interface AboutView{

        void onGetAboutFailed(String message);

        void onGetAboutSuccess(AboutResponse response);

    }


    interface AboutPresenter{

        void getAbout();


    }
}
