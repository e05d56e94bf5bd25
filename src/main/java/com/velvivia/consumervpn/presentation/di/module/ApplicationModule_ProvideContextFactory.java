/*
 * Lets callers get the module's Context through Provider. get() passes the stored module to the
 * static provideContext, which returns whatever the module's own method yields.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides Context from ApplicationModule.provideContext; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideContextFactory implements Provider<Context> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

    /**
     * Static path that works without a factory instance; it reads no fields and needs only a
     * module.
     */
    public static Context provideContext(ApplicationModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
