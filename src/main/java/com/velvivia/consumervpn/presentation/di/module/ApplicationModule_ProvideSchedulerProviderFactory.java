/*
 * Exposes the module's SchedulerProvider through Provider. get() passes the stored module to the
 * static provideSchedulerProvider, which returns the module's result unchanged.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

import javax.inject.Provider;

/**
 * Provides SchedulerProvider from ApplicationModule.provideSchedulerProvider; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideSchedulerProviderFactory implements Provider<SchedulerProvider> {

    /**
     * Set once in the constructor; it is final, so it cannot be swapped later.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideSchedulerProviderFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSchedulerProviderFactory(module);
    }

    /**
     * Needs no inputs beyond the module; its result type is what several PresenterModule methods
     * take to build presenters.
     */
    public static SchedulerProvider provideSchedulerProvider(ApplicationModule instance) {
        return instance.provideSchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return provideSchedulerProvider(module);
    }
}
