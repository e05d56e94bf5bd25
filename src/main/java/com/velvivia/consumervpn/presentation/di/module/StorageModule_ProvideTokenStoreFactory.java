/*
 * Adapts StorageModule.provideTokenStore to a Provider. get() resolves the application, the
 * preferences and the Gson, in that order, and passes them with the module to the static
 * provideTokenStore, which calls the module method. The static create and provideTokenStore let
 * wiring code build the factory or the store without holding a factory instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.cache.TokenStore;

import javax.inject.Provider;

/**
 * Provides TokenStore from StorageModule.provideTokenStore; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideTokenStoreFactory implements Provider<TokenStore> {

    private final StorageModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public StorageModule_ProvideTokenStoreFactory(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static StorageModule_ProvideTokenStoreFactory create(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideTokenStoreFactory(module, applicationProvider, preferencesProvider, gsonProvider);
    }

    public static TokenStore provideTokenStore(StorageModule instance, Application application, SharedPreferences preferences, Gson gson) {
        return instance.provideTokenStore(application, preferences, gson);
    }

    @Override
    public TokenStore get() {
        // Whether TokenStore and AccountCache share one SharedPreferences or Gson depends only on
        // what the injected providers return; nothing here links them.
        return provideTokenStore(module, applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
