/*
 * Adapts StorageModule.provideAccountCache to a Provider. get() resolves the application, the
 * preferences and the Gson, in that order, and passes them with the module to the static
 * provideAccountCache, which calls the module method. The static create and provideAccountCache
 * let wiring code build the factory or the cache without holding a factory instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.cache.AccountCache;

import javax.inject.Provider;

/**
 * Provides AccountCache from StorageModule.provideAccountCache; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideAccountCacheFactory implements Provider<AccountCache> {

    private final StorageModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public StorageModule_ProvideAccountCacheFactory(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static StorageModule_ProvideAccountCacheFactory create(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideAccountCacheFactory(module, applicationProvider, preferencesProvider, gsonProvider);
    }

    public static AccountCache provideAccountCache(StorageModule instance, Application application, SharedPreferences preferences, Gson gson) {
        return instance.provideAccountCache(application, preferences, gson);
    }

    @Override
    public AccountCache get() {
        // A fresh Gson and SharedPreferences reach the cache only if the injected providers
        // themselves return fresh ones; this call just passes on whatever each get() yields.
        return provideAccountCache(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
