/*
 * wrap builds a context whose resources use the given locale, working from a copy of the current
 * configuration so the original context is left untouched.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Wraps an activity's base context in the chosen locale. */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Also changes the process-wide default locale.
        Locale.setDefault(locale);
        return new ContextWrapper(context.createConfigurationContext(config));
    }
}
