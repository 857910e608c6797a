/*
 * Loads the logged-in user's notifications from the server and reports the outcome to a
 * NotificationView. The constructor fixes the request language and picks one of two API services
 * by app theme. fetchNotifications then sends the request off the main thread, cleans and parses
 * the raw text reply with Gson on the main thread, and calls the view with either the data list or
 * a generic error message. Every error path ends in onNotificationListFailed: a transport error,
 * an unparsable reply and a reply without data.
 */
package com.velleren.allobeirut.ui.fragments.notification;

import android.content.Context;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.NotificationResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationPresenter implements NotificationContract.NotificationPresenter {

    private Context context;
    private NotificationContract.NotificationView view;
    private SharedPrefsHelper prefsHelper;
    private APIService apiHelper;
    private String language;
    public NotificationPresenter(Context context, NotificationContract.NotificationView view) {
        this.context = context;
        this.view = view;
        this.prefsHelper = SharedPrefsHelper.getInstance();
        // The locale is read once and kept, so later fetches from this presenter keep using the
        // language from construction time.
        this.language = Util.getLocale(context);
        // The green theme uses the service from APIServiceHelper2; any other theme uses the one
        // from APIServiceHelper.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")){
            apiHelper = APIServiceHelper2.getInstance();

        }else {
            apiHelper = APIServiceHelper.getInstance();

        }
    }

    @Override
    public void fetchNotifications() {
        final String user_id = prefsHelper.getLoginUserId(context);
        // subscribeOn(Schedulers.io()) runs the request on a background thread, and observeOn
        // moves onNext and onError onto the main thread so the view callbacks may touch widgets.
        apiHelper.getNotifications(language ,user_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String stringResponse) {

                        // Text before the first '{' is trimmed before parsing. An index of 0 or -1
                        // leaves the string as is.
                        int index1=0;
                        index1=stringResponse.indexOf('{');

                        StringBuilder sb=new StringBuilder(stringResponse);
                        if (index1>0)
                            sb.delete(0,index1);

                        stringResponse=sb.toString();
                        try {
                            NotificationResponse response = new Gson().fromJson(stringResponse, NotificationResponse.class);
                            // A reply that parses to null or lacks a data list counts as a
                            // failure, which is what lets the fragment call size() on the list
                            // without a null check.
                            if (response == null || response.getData() == null) {
                                view.onNotificationListFailed(context.getString(R.string.something_wrong));
                                return;
                            }
                            view.onNotificationListReturnedSuccessfully(response.getData());
                        }
                        catch (Exception e)
                        {
                            // Malformed JSON, or any other exception thrown while parsing or
                            // inside the success callback, is turned into the same failure
                            // message.
                            e.printStackTrace();
                            view.onNotificationListFailed(context.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and HTTP errors arrive here and produce the same generic message
                        // as a bad reply.
                        view.onNotificationListFailed(context.getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}
