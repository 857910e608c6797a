/*
 * Application subclass that initializes Firebase and a global RxJava error handler at startup. It
 * also runs the base context through Util.setLocale with the language stored by SharedPrefsHelper,
 * when the context is attached and again on each configuration change.
 */
package com.velleren.allobeirut;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.utils.Util;
import com.google.firebase.FirebaseApp;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;

public class App extends Application {

    private Locale locale = null;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Installs a no-op global handler, so errors routed to RxJava's plugin error handler are
        // dropped.
        RxJavaPlugins.setErrorHandler(e -> {
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // getLanguage needs only a Context, so it can run before super.attachBaseContext; it
        // yields "en" when no language was saved.
        super.attachBaseContext(Util.setLocale(base, SharedPrefsHelper.getInstance().getLanguage(base)));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Util.setLocale(this, SharedPrefsHelper.getInstance().getLanguage(this));

    }


}
