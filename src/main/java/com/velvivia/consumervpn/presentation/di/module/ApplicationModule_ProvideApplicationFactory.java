/*
 * Wraps ApplicationModule so its Application can be requested through the Provider interface.
 * get() goes through the static provideApplication, which just calls the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import javax.inject.Provider;

/**
 * Provides Application from ApplicationModule.provideApplication; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Provider<Application> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    /**
     * Static factory that does the same as the constructor; the module passed here is the one
     * every later get() uses.
     */
    public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

    public static Application provideApplication(ApplicationModule instance) {
        return instance.provideApplication();
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
