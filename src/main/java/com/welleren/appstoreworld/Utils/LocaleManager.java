/*
 * Returns the first locale of a Resources configuration, reading the locale list on API 24 and
 * later and the single locale field on older versions.
 */
package com.welleren.appstoreworld.Utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Reads the locale the given resources currently use.
 */
public class LocaleManager {

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }
}
