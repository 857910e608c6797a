/*
 * Asks the server whether a phone number is already registered and reports the answer to an
 * EnterPhoneView. The constructor picks one of two API clients from the saved theme and caches the
 * current locale string. checkUser sends the number with that language, runs the call on the io
 * scheduler and delivers the result on the main thread, so view callbacks may touch the UI.
 */
package com.velleren.allobeirut.ui.activity.enter_phone;

import android.content.Context;
import android.util.Log;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.Phone_Num;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EnterPhonePresenter implements EnterPhoneContract.EnterPhonePresenter {
    private APIService apiHelper;
    private String language;
    private EnterPhoneContract.EnterPhoneView view;
    private Context context;


    public EnterPhonePresenter(EnterPhoneContract.EnterPhoneView view, Context context) {
        this.view = view;
        this.context = context;

        // Theme must be non-null; "green" uses the APIServiceHelper2 instance, anything else
        // APIServiceHelper.
        String theme = SharedPrefsHelper.getInstance().getAppTheme(context);
        if(theme.equals("green")){
            apiHelper = APIServiceHelper2.getInstance();

        }
        else{
            apiHelper = APIServiceHelper.getInstance();

        }
        // The language is read once here, so a later language change only reaches requests from a
        // newly built presenter.
        language = Util.getLocale(context);
    }

    @Override
    public void checkUser(String phone) {
        Phone_Num user = new Phone_Num();
        user.setClient_phone(phone);
        user.setLang(language);
        Log.d("resp",phone +  "  " + language );


        // subscribeOn moves the request to the io scheduler wherever it appears in the chain,
        // while observeOn moves only what follows it, the Observer, onto the main thread.
        apiHelper.checkPhone(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Check>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Check check) {
                        if (check != null) {
                            // Only success == 1 with exist == 0 counts as success; for example
                            // success 1 and exist 1 goes to onCheckFailure with the server's
                            // message, as does any success other than 1.
                            if (check.getSuccess() == 1) {
                                if (check.getExist() == 0) {
                                view.onCheckSuccess();
                                } else {
                                    view.onCheckFailure(check.getMessage());
                                }
                            }
                            else {
                                view.onCheckFailure(check.getMessage());
                            }
                        }
                        else {
                            view.onCheckFailure(check.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors show a generic string resource, because
                        // there is no server message to show.
                        view.onCheckFailure(context.getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
