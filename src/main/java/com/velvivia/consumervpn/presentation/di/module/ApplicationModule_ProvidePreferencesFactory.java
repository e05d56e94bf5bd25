/*
 * Gets SharedPreferences from the module using an Application drawn from another provider. Each
 * get() resolves the Application and passes it, with the stored module, to the static
 * providePreferences, which forwards it to the module's method.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides SharedPreferences from ApplicationModule.providePreferences; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvidePreferencesFactory implements Provider<SharedPreferences> {

    private final ApplicationModule module;
    /**
     * Supplies the Application argument; any failure in it surfaces from get() before the module
     * runs.
     */
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvidePreferencesFactory(module, applicationProvider);
    }

    /**
     * Static form for callers that already have the Application.
     */
    public static SharedPreferences providePreferences(ApplicationModule instance, Application application) {
        return instance.providePreferences(application);
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, applicationProvider.get());
    }
}
