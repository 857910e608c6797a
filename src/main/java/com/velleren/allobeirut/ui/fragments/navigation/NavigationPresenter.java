/*
 * Supplies the navigation view with the logged-in user's id, name, phone and image, each read
 * directly from SharedPrefsHelper using the context kept by BasePresenter. Nothing is cached, so
 * every getter returns the value stored at the time of the call.
 */
package com.velleren.allobeirut.ui.fragments.navigation;

import android.content.Context;

import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.ui.fragments.base.BasePresenter;

public class NavigationPresenter extends BasePresenter implements NavigationContract.NavigationPresenter{
    private APIService apiHelper = APIServiceHelper.getInstance();
    private NavigationContract.NavigationView view;
    public NavigationPresenter(NavigationContract.NavigationView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(context);
    }
    @Override
    public String getLoginUserName(){
        return SharedPrefsHelper.getInstance().getLoginUserName(context);
    }
    @Override
    public String getLoginUserPhone(){
        return SharedPrefsHelper.getInstance().getLoginUserPhone(context);
    }

    @Override
    public String getLoginUserImage(){
        return SharedPrefsHelper.getInstance().getLoginUserImage(context);
    }
}
