/*
 * Sets up every screen that extends it: before the framework builds the activity, it applies the
 * saved language to the resources and the default locale, picks one of two themes from the saved
 * theme name, and lays the window out right-to-left or left-to-right. attachBaseContext runs first
 * and wraps the base context in the same locale. onCreate then inflates the subclass's layout,
 * binds its annotated views with ButterKnife and calls initUI. The binding kept in unbinder is
 * released in onDestroy, so bound views are usable from initUI until destroy.
 */
package com.velleren.allobeirut.ui.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.custom.ContextWrapper;
import com.velleren.allobeirut.utils.Util;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy uses it to clear the bindings.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setLocale(this, SharedPrefsHelper.getInstance().getLanguage(this));
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String lang = SharedPrefsHelper.getInstance().getLanguage(this);
        Locale locale = null;
        // Arabic maps to ar-EG; any other saved code becomes a bare language, e.g. "en" gives
        // Locale("en") with no country. The saved language must be non-null or equals throws.
        if(lang.equals("ar")){
            locale = new Locale("ar", "EG");
        }
        else{
            locale = new Locale(lang);
        }
        fixupLocale(this,locale);


        String theme = SharedPrefsHelper.getInstance().getAppTheme(this);
        // Only the exact value "green" selects AppTheme2; null, empty or any other name falls back
        // to AppTheme. setTheme has to run before super.onCreate so the theme applies when the
        // window is created.
        if(theme != null && theme.length() >0 && theme.equals("green")){
            setTheme(R.style.AppTheme2);
            Log.d("themeeeee" , SharedPrefsHelper.getInstance().getAppTheme(this));

        }
        else{
            setTheme(R.style.AppTheme);

        }

        super.onCreate(savedInstanceState);

        // Read after fixupLocale so the direction follows the locale just applied.
        boolean isRTLLang = Util.isRTL(this);
        int layoutDirection = (isRTLLang) ?
                View.LAYOUT_DIRECTION_RTL :
                View.LAYOUT_DIRECTION_LTR;
        getWindow().getDecorView().setLayoutDirection(layoutDirection);

        // Order matters: inflate the layout, then bind views to it, then let the subclass use the
        // bound fields in initUI.
        setContentView(getLayoutResourceId());
        unbinder = ButterKnife.bind(this);
        initUI();
    }

    @SuppressWarnings("deprecation")
    public static void fixupLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        getLocale(config);
        Locale.setDefault(locale);
        Configuration newConfig = new Configuration(config);
        newConfig.setLocale(locale);
        res.updateConfiguration(newConfig,res.getDisplayMetrics());

    }

    /**
     * On API 24 and later the first entry of the locale list is the primary locale; older versions
     * expose a single locale field.
     */
    private static Locale getLocale(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        } else {
            return config.locale;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = SharedPrefsHelper.getInstance().getLanguage(newBase);
        Locale locale = null;
        if(lang.equals("ar")){
            locale = new Locale("ar", "EG");
        }
        else{
            locale = new Locale(lang);
        }
        super.attachBaseContext(ContextWrapper.wrap(newBase, locale));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract void initUI();

    protected abstract int getLayoutResourceId();

    /**
     * Acts only when the toolbar contains a view with id title. It installs the toolbar as the
     * action bar and blanks the built-in title so only the custom TextView shows text.
     */
    protected void setToolbarTitle(String title, Toolbar toolbar) {
        if (toolbar != null && toolbar.findViewById(R.id.title) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            TextView tv = toolbar.findViewById(R.id.title);
            tv.setText(title);
        }
    }
}
