package com.onesignal;

import android.content.Context;

/**
 * OneSignal's preferences store over the app's SharedPreferences. The short names are the ones
 * its callers use: h() is the preferences file name, g(file, key, default) reads a string.
 */
public class w1 {
    private static final String PREFS_NAME = "OneSignal";

    private final Context context;

    public w1(Context context) {
        this.context = context.getApplicationContext();
    }

    public String h() {
        return PREFS_NAME;
    }

    public String g(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
