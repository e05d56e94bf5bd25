package com.onesignal;

import android.content.Context;

/**
 * OneSignal's preferences store over the app's SharedPreferences: getPrefsName() is the
 * preferences file name, getString(file, key, default) reads a string.
 */
public class OneSignalPrefs {
    private static final String PREFS_NAME = "OneSignal";

    private final Context context;

    public OneSignalPrefs(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getPrefsName() {
        return PREFS_NAME;
    }

    public String getString(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
