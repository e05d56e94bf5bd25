/*
 * Builds the storage objects: the application's default SharedPreferences, two separately created
 * Gson instances, and the account, session and token caches. Each cache is constructed from the
 * application, a SharedPreferences and a Gson.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;

/**
 * Storage: the preferences and the caches kept in them.
 */
public final class StorageModule {

    /**
     * Reads the application's default preferences file, so every cache given this value shares
     * that one file.
     */
    SharedPreferences provideDefaultPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    Gson provideGson() {
        return new Gson();
    }

    /**
     * Returns its own new Gson, built the same way as the one from provideGson.
     */
    Gson provideMoshi() {
        return new Gson();
    }

    AccountCache provideAccountCache(Application application, SharedPreferences preferences, Gson gson) {
        return new AccountCache(application, preferences, gson);
    }

    /**
     * The parameter named moshi is a Gson, the kind that provideMoshi returns.
     */
    SessionCache provideSessionCache(Application application, SharedPreferences preferences, Gson moshi) {
        return new SessionCache(application, preferences, moshi);
    }

    TokenStore provideTokenStore(Application application, SharedPreferences preferences, Gson gson) {
        return new TokenStore(application, preferences, gson);
    }
}
