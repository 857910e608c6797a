/*
 * Base presenter that holds a context and returns the logged-in user's id, read from shared
 * preferences on each getClientId call.
 */
package com.velleren.allobeirut.ui.fragments.base;

import android.content.Context;

import com.velleren.allobeirut.local.SharedPrefsHelper;

public class BasePresenter implements BaseContract.BasePresenter{

    protected Context context;


    public BasePresenter(Context context) {
        this.context = context;
    }

    @Override
    public String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(context);
    }
}
