/*
 * Loads the main page for the current language and the logged-in user, then passes the result to
 * the view. The constructor fixes the API helper (chosen by theme) and the language once, so later
 * changes need a new presenter. The request runs on an IO thread with callbacks on the main
 * thread, and its Disposable is stored on subscribe so the fragment can dispose it.
 */
package com.velleren.allobeirut.ui.fragments.main_page;

import android.content.Context;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.MainModel;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter implements MainContract.MainPresenter {
    APIService apiHelper;
    MainContract.MainView view;
    Context context;
    private String language;
    /** The main page request in flight; MainFragment disposes it when its view goes. */
    Disposable disposable;


    MainPresenter(MainContract.MainView view, Context context) {
        this.view = view;
        this.context = context;
        // A theme of "green" selects APIServiceHelper2; any other stored value, including an empty
        // one, selects APIServiceHelper.
        if(SharedPrefsHelper.getInstance().getAppTheme(context).equals("green"))
            apiHelper = APIServiceHelper2.getInstance();

        else
            apiHelper = APIServiceHelper.getInstance();
        language = Util.getLocale(context);
    }

    @Override
    public void loadMainPage() {
        // The user id is read when the request is made, not in the constructor, so each call sends
        // the user logged in at that moment.
        apiHelper.getMainPage(
                language,SharedPrefsHelper.getInstance().getLoginUserId(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MainModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any result, so the field is set before onNext or
                        // onError can reach the view.
                        disposable = d;
                    }

                    @Override
                    public void onNext(MainModel mainModel) {
                        if (mainModel != null) {
                            // Only a success value of exactly 1 counts as success. Any other
                            // value, a null model or a stream error gives the same something_wrong
                            // message.
                            if (mainModel.getSuccess() == 1) {
                                view.onMainSuccess(mainModel);
                            } else {
                                view.onMainFailed(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            view.onMainFailed(context.getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onMainFailed(context.getResources().getString(R.string.something_wrong));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
