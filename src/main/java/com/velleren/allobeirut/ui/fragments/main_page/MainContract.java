/*
 * Pairs the main page view callbacks (success with the model, failure with a message) with the
 * presenter's single load call.
 */
package com.velleren.allobeirut.ui.fragments.main_page;

import com.velleren.allobeirut.network.models.MainModel;

public interface MainContract {

    interface MainView {
        void onMainSuccess(MainModel mainModel);

        void onMainFailed(String msg);
    }

    interface MainPresenter {
        void loadMainPage();
    }

}
