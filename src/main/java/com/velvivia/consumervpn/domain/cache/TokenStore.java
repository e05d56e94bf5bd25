/*
 * Keeps the VPN credentials as one Gson JSON string under a single key of the given
 * SharedPreferences; a missing key reads back as null.
 */
package com.velvivia.consumervpn.domain.cache;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.model.VpnCredentials;

/**
 * Keeps the VPN credentials of the authenticated user.
 */
public final class TokenStore {

    private static final String KEY = "vpn_credentials";

    private final SharedPreferences preferences;
    private final Gson gson;

    public TokenStore(Application application, SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public void save(VpnCredentials credentials) {
        // apply updates memory at once, so getCredentials right after sees the new value.
        preferences.edit().putString(KEY, gson.toJson(credentials)).apply();
    }

    /**
     * Null when no user is authenticated.
     */
    public VpnCredentials getCredentials() {
        return gson.fromJson(preferences.getString(KEY, null), VpnCredentials.class);
    }

    public void clear() {
        // Removes only this key, leaving every other entry of the same preferences in place.
        preferences.edit().remove(KEY).apply();
    }
}
