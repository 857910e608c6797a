/*
 * Fetches the contact details once per getContact call and reports back to the view with either
 * the parsed response or a generic localized error string. The constructor fixes both the API
 * helper and the language when the presenter is created, so a later theme or locale change only
 * takes effect in a presenter built afterwards. The request runs on an IO thread and its callbacks
 * arrive on the Android main thread, so the view can update its widgets directly.
 */
package com.velleren.allobeirut.ui.fragments.call_us;

import android.content.Context;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ContactResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CallUsPresenter implements CallUsContract.CallUsPresenter {
    APIService apiHelper;
    CallUsContract.CallUsView view;
    Context context;
    private String language;

    CallUsPresenter(CallUsContract.CallUsView view, Context context) {
        this.view = view;
        this.context = context;
        // The stored theme picks the backend helper: "green" uses APIServiceHelper2, and any other
        // value uses APIServiceHelper.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green"))
            apiHelper = APIServiceHelper2.getInstance();

        else
            apiHelper = APIServiceHelper.getInstance();

        language = Util.getLocale(context);
    }

    @Override
    public void getContact() {
        apiHelper.get_Contact(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ContactResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactResponse contactResponse) {
                        // A null body, a success flag other than 1 and a stream error all end in
                        // the same something_wrong message, so the view cannot tell these cases
                        // apart.
                        if (contactResponse != null) {
                            if (contactResponse.getSuccess() == 1)
                                view.onGetContactSuccess(contactResponse);

                            else
                                view.onGetContactFailed(context.getResources().getString(R.string.something_wrong));
                        } else
                            view.onGetContactFailed(context.getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetContactFailed(context.getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
