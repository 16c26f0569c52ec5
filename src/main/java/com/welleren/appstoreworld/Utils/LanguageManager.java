package com.welleren.appstoreworld.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language: the default Locale and the context's resources, the same way the
 * splash screen applies the saved language. Screens already shown keep their text until they are
 * created again.
 */
public class LanguageManager {

    private final Context context;

    public LanguageManager(Context context) {
        this.context = context;
    }

    public void updateResource(String code) {
        // The code is used as a bare language tag, such as "te" or "hi", with no country part.
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // This copies the current configuration so only the locale changes. Only this context's
        // resources and the default Locale are updated.
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
