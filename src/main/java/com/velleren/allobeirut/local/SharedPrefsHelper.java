/*
 * Stores the user's session data and settings in one private SharedPreferences file and reads them
 * back. Most account fields have two keys, a plain one and one ending in 1. Their theme-aware
 * getters and setters choose the key by checking whether the stored APP_THEME equals "green", so
 * setAppTheme decides which set later calls see. A single lazily created instance is shared; it
 * holds no state of its own and re-reads preferences on every call. Lists are saved as one string
 * joined by a fixed separator.
 */
package com.velleren.allobeirut.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SharedPrefsHelper {
    /**
     * Each key with a twin ending in 1 is the one used when APP_THEME is anything other than
     * "green", including when it is unset.
     */
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_NAME1 = "USER_NAME1";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_EMAIL1 = "USER_EMAIL1";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private static final String USER_PASSWORD1 = "USER_PASSWORD1";

    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_PHONE1 = "USER_PHONE1";
    private static final String USER_IMAGE = "USER_IMAGE";
    private static final String USER_IMAGE1 = "USER_IMAGE1";
    private static final String USER_ID = "USER_ID";
    private static final String USER_ID1 = "USER_ID1";
    private static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String IS_LOGGED_IN1 = "IS_LOGGED_IN1";

    private static final String LANG = "LANG";
    /**
     * Name of the single preferences file that every method opens with MODE_PRIVATE.
     */
    private static final String PREFS_NAME = "default_preferences";
    private static final String FAV_LIST = "FAV_LIST";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String CLIENT_AVAILABLE = "CLIENT_AVAILABLE";
    private static final String CART_COUNT = "CART_COUNT";


    /**
     * Only the exact, case-sensitive value "green" selects the 1-suffixed keys; any other value
     * selects the plain keys.
     */
    private static final String APP_THEME = "APP_THEME";

    private static SharedPrefsHelper instance;

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPrefsHelper() {
    }

    public String getLoginUserName(Context context) {
        // APP_THEME is read with an empty default, so a missing theme goes to the plain key. For
        // example, theme "green" reads USER_NAME1, while "def" or unset reads USER_NAME. Every
        // theme-aware method repeats this same test.
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_NAME1, "");

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_NAME, "");

        }
    }

    public String getLoginUserEmail(Context context) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_EMAIL1, "");

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_EMAIL, "");

        }
    }

    public String getLoginUserPhone(Context context) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_PHONE1, "");

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_PHONE, "");

        }
    }

    /**
     * This method has no theme check: both themes read and write the same USER_IMAGE key.
     */
    public String getLoginUserImage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_IMAGE, "");
    }

    public String getLoginUserId(Context context) {

        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_ID1, "");

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_ID, "");

        }
    }

    /**
     * Writes only the current theme's key. After a theme switch, the getters read the other key
     * and will not see this value until the theme is switched back.
     */
    public void setLoginUserName(Context context, String name) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_NAME1, name).apply();

        } else {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_NAME, name).apply();

        }
    }

    public void setLoginUserEmail(Context context, String email) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_EMAIL1, email).apply();

        } else {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_EMAIL, email).apply();

        }
    }

    public void setLoginUserId(Context context, String id) {

        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_ID1, id).apply();

        } else {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_ID, id).apply();

        }
    }

    /**
     * The password follows the same theme split as the other account fields, and getUserPassword
     * reads it back the same way.
     */
    public void setPassword(Context context, String password) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_PASSWORD1, password).apply();

        } else {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_PASSWORD, password).apply();

        }
    }

    public String getUserPassword(Context context) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_PASSWORD1, "");

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USER_PASSWORD, "");

        }
    }

    /**
     * The count is kept as a string. It reads back as "" when it was never set, so callers must
     * handle that case before parsing a number.
     */
    public void setCartCount(Context context, String count) {


        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(CART_COUNT, count).apply();


    }

    public String getCartCount(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(CART_COUNT, "");
    }

    public void setLoginUserPhone(Context context, String phone) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_PHONE1, phone).apply();

        } else {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_PHONE, phone).apply();

        }
    }

    /**
     * Always reads the plain IS_LOGGED_IN flag whatever the theme, unlike getIsLoggedIn.
     */
    public boolean getLoggedIn(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Theme-aware read: under "green" it returns the flag written by setLoggedIn1, otherwise the
     * flag written by setLoggedIn. Both default to false.
     */
    public boolean getIsLoggedIn(Context context) {
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN1, false);

        } else {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN, false);

        }
    }

    /**
     * Writes only the plain flag, even when the theme is "green"; the 1-suffixed flag has its own
     * setter, setLoggedIn1.
     */
    public void setLoggedIn(Context context, boolean loggedIn) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_LOGGED_IN, loggedIn).apply();

    }

    public boolean getLoggedIn1(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN1, false);
    }

    /**
     * Sets the flag that getIsLoggedIn reads while the theme is "green".
     */
    public void setLoggedIn1(Context context, boolean loggedIn) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_LOGGED_IN1, loggedIn).apply();

    }

    public void setLoginUserImage(Context context, String image) {


        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_IMAGE, image).apply();

    }

    /**
     * A null key or null list returns without writing. An empty list is stored as an empty string.
     * For example, ["a","b"] becomes "a", the separator, then "b". Items must not contain the
     * separator, or they will come back split apart when read.
     */
    public void saveList(String key, ArrayList<String> list, Context context) {
        if (null == key)
            return;
        if (null == list)
            return;
        String[] pref = list.toArray(new String[list.size()]);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, TextUtils.join("\u201a\u2017\u201a", pref)).apply();
    }

    /**
     * Same joining as saveList, with the key fixed to FAV_LIST; getFavListString reverses it.
     */
    public void putFavListString(ArrayList<String> pref, Context context) {

        if (null == pref) {
            return;
        }
        String[] prefa = pref.toArray(new String[pref.size()]);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(FAV_LIST, TextUtils.join("\u201a\u2017\u201a", prefa)).apply();
    }

    /**
     * Splits the stored string on the same separator. An unset or empty value gives an empty list.
     * The result is a fresh modifiable ArrayList, so changing it does not touch storage until it
     * is passed to putFavListString.
     */
    public ArrayList<String> getFavListString(Context context) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(FAV_LIST, ""), "\u201a\u2017\u201a")));
    }

    public void putLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(LANG, language).apply();
    }

    /**
     * App reads this value when attaching its base context; it defaults to "en", which is also
     * what remains after clearSharedPreferences removes LANG.
     */
    public String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(LANG, "en");
    }


    public void setUserToken(Context context, String token) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(USER_TOKEN, token).apply();
    }

    /**
     * Returns "" when no token has been stored.
     */
    public String getUserToken(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(USER_TOKEN, "");
    }


    /**
     * Changes which key set the theme-aware methods use, without copying values between the two
     * sets.
     */
    public void setAppTheme(Context context, String theme) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(APP_THEME, theme).apply();
    }

    public String getAppTheme(Context context) {
        // The default here is "def", while the internal checks default to ""; both are non-green,
        // so an unset theme selects the plain keys either way.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(APP_THEME, "def");
    }

    public void clearSharedPreferences(Context context) {
        // Clears only the current theme's account keys plus LANG. The other theme's keys, the
        // image, token, cart count, favourites and the theme itself are left in place.
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_THEME, "").equals("green")) {

            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.remove(USER_PASSWORD1);
            editor.remove(IS_LOGGED_IN1);
            editor.remove(USER_PHONE1);
            editor.remove(USER_EMAIL1);
            editor.remove(USER_NAME1);
            editor.remove(USER_ID1);
            editor.remove(LANG);


            // commit writes synchronously, so the removals are on disk when this returns, unlike
            // the apply calls used elsewhere.
            editor.commit();
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.remove(USER_PASSWORD);
            editor.remove(IS_LOGGED_IN);
            editor.remove(USER_PHONE);
            editor.remove(USER_EMAIL);
            editor.remove(USER_NAME);
            editor.remove(USER_ID);
            editor.remove(LANG);


            editor.commit();
        }
    }


}
