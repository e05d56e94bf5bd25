/*
 * Adapts StorageModule.provideDefaultPreferences to a Provider. get() resolves the application and
 * passes it with the module to the static provideDefaultPreferences, which delegates to the
 * module. The static create builds the factory from the same two arguments as the constructor.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides SharedPreferences from StorageModule.provideDefaultPreferences; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideDefaultPreferencesFactory implements Provider<SharedPreferences> {

    private final StorageModule module;
    private final Provider<Application> applicationProvider;

    public StorageModule_ProvideDefaultPreferencesFactory(StorageModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static StorageModule_ProvideDefaultPreferencesFactory create(StorageModule module, Provider<Application> applicationProvider) {
        return new StorageModule_ProvideDefaultPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences provideDefaultPreferences(StorageModule instance, Application application) {
        return instance.provideDefaultPreferences(application);
    }

    @Override
    public SharedPreferences get() {
        // Resolves the application on every call, so the preferences always come from the
        // application the provider currently returns.
        return provideDefaultPreferences(module, applicationProvider.get());
    }
}
