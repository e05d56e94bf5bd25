package com.velvivia.consumervpn.domain.cache;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The saved account: the login screen keeps it through AppPrefs in these preferences.
 */
public final class AccountCache {

    private final SharedPreferences preferences;

    public AccountCache(Application application, SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
    }

    public boolean hasAccount() {
        return preferences.getString("email", null) != null;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
