/*
 * Adapts StorageModule.provideSessionCache to a Provider. get() resolves the application, the
 * preferences and the Gson held in moshiProvider, in that order, and passes them with the module
 * to the static provideSessionCache, which calls the module method. create and the static method
 * let callers build the factory or the cache without a factory instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.velvivia.consumervpn.domain.cache.SessionCache;

import javax.inject.Provider;

/**
 * Provides SessionCache from StorageModule.provideSessionCache; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideSessionCacheFactory implements Provider<SessionCache> {

    private final StorageModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the Gson handed to SessionCache; the type is Gson despite the field's name.
     */
    private final Provider<Gson> moshiProvider;

    public StorageModule_ProvideSessionCacheFactory(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> moshiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    public static StorageModule_ProvideSessionCacheFactory create(StorageModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> moshiProvider) {
        return new StorageModule_ProvideSessionCacheFactory(module, applicationProvider, preferencesProvider, moshiProvider);
    }

    public static SessionCache provideSessionCache(StorageModule instance, Application application, SharedPreferences preferences, Gson moshi) {
        return instance.provideSessionCache(application, preferences, moshi);
    }

    @Override
    public SessionCache get() {
        // Arguments keep the module's parameter order of application, preferences and then
        // serializer; swapping the two providers of the same kind would still compile.
        return provideSessionCache(module, applicationProvider.get(), preferencesProvider.get(), moshiProvider.get());
    }
}
