/*
 * Stores VPN settings as Gson JSON and the selected server name as a plain string in the given
 * SharedPreferences, under two separate keys.
 */
package com.velvivia.consumervpn.domain.cache;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings;

/**
 * Keeps the session's VPN settings.
 */
public final class SessionCache {

    private static final String KEY = "vpn_settings";
    private static final String SELECTED_SERVER = "selected_server";

    private final SharedPreferences preferences;
    private final Gson gson;

    public SessionCache(Application application, SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * Null until settings are saved.
     */
    public Settings getSettings() {
        // With no saved value getString yields null and Gson returns null for it; a stored string
        // that isn't valid JSON throws JsonSyntaxException.
        return gson.fromJson(preferences.getString(KEY, null), Settings.class);
    }

    public void saveSettings(Settings settings) {
        preferences.edit().putString(KEY, gson.toJson(settings)).apply();
    }

    public String getSelectedServer() {
        return preferences.getString(SELECTED_SERVER, null);
    }

    /**
     * apply writes to disk later but updates memory at once, so a following getSelectedServer sees
     * the new name; passing null removes the key.
     */
    public void setSelectedServer(String name) {
        preferences.edit().putString(SELECTED_SERVER, name).apply();
    }
}
