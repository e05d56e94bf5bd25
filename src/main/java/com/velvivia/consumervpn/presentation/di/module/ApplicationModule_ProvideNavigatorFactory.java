/*
 * Builds a Navigator from the module using two inputs pulled from other providers: an Application
 * and SharedPreferences. On every call, get() resolves both in that order and passes them, with
 * the stored module, to the static provideNavigator, which forwards them to the module. An
 * exception thrown by either provider propagates out of get().
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import com.velvivia.consumervpn.presentation.common.Navigator;

import javax.inject.Provider;

/**
 * Provides Navigator from ApplicationModule.provideNavigator; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNavigatorFactory implements Provider<Navigator> {

    private final ApplicationModule module;
    /**
     * Supplies the first argument; it is fetched before the preferences provider on each get().
     */
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ApplicationModule_ProvideNavigatorFactory create(ApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        return new ApplicationModule_ProvideNavigatorFactory(module, applicationProvider, preferencesProvider);
    }

    /**
     * Argument order must match the module method: application first, then preferences.
     */
    public static Navigator provideNavigator(ApplicationModule instance, Application application, SharedPreferences preferences) {
        return instance.provideNavigator(application, preferences);
    }

    @Override
    public Navigator get() {
        return provideNavigator(module, applicationProvider.get(), preferencesProvider.get());
    }
}
