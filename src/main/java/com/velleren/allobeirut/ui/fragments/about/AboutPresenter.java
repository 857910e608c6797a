/*
 * Fetches the about content for the current locale and reports the outcome to an AboutView. The
 * constructor fixes the service and the language once, from shared preferences and the device
 * locale. getAbout then runs the request on an I/O thread and delivers results on the main thread.
 * A success flag of 1 goes to onGetAboutSuccess, while a null body, any other flag or a stream
 * error all produce onGetAboutFailed with the something_wrong message.
 */
package com.velleren.allobeirut.ui.fragments.about;

import android.content.Context;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.responses.AboutResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AboutPresenter implements Aboutcontract.AboutPresenter {

    Aboutcontract.AboutView view;
    Context context;
    APIService apiHelper;

    private String language;

    AboutPresenter(Aboutcontract.AboutView view,
                          Context context) {

        this.view = view;
        this.context = context;

        // The "green" theme selects the second service singleton and any other theme the first;
        // the choice is made once per presenter.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) {

            apiHelper = APIServiceHelper2.getInstance();
        }
        else{

            apiHelper = APIServiceHelper.getInstance();


        }


        // Read once here, so every getAbout call from this presenter uses the same language.
        language = Util.getLocale(context);


    }

    @Override
    public void getAbout() {


        // subscribeOn moves the network call to the I/O scheduler, while observeOn keeps the view
        // callbacks on the main thread, where views may be touched.
        apiHelper.getAbout(language)
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AboutResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(AboutResponse aboutResponse) {

                        if (aboutResponse != null) {

                            if (aboutResponse.getSuccess() == 1) {


                                view.onGetAboutSuccess(aboutResponse);


                            } else {

                                view.onGetAboutFailed(context.getResources().getString(R.string.something_wrong));


                            }

                        }

                        else {

                            view.onGetAboutFailed(context.getResources().getString(R.string.something_wrong));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onGetAboutFailed(context.getResources().getString(R.string.something_wrong));


                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }
}
