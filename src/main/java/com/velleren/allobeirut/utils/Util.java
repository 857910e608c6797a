package com.velleren.allobeirut.utils;

import android.content.Context;
import android.view.View;

import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Language and date helpers. */
public class Util {

    /** Applies the language to the context's resources ("ar" as ar-EG, as BaseActivity maps it) and returns a context carrying it. */
    public static Context setLocale(Context context, String lang) {
        BaseActivity.fixupLocale(context, lang.equals("ar") ? new Locale("ar", "EG") : new Locale(lang));
        return context.createConfigurationContext(context.getResources().getConfiguration());
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The stored language code, "en" or "ar", sent as the API's lang. */
    public static String getLocale(Context context) {
        return SharedPrefsHelper.getInstance().getLanguage(context);
    }

    /** The server's "yyyy-MM-dd HH:mm:ss" UTC date in the device's time zone. */
    public static String getTimeZoneDate(String serverDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(serverDate);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }
}
