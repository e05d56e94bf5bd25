/*
 * Exposes the module's NotificationManager through Provider. get() calls the static
 * provideNotificationManager with the stored module, which returns the module's result as is.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;

import javax.inject.Provider;

/**
 * Provides NotificationManager from ApplicationModule.provideNotificationManager; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNotificationManagerFactory implements Provider<NotificationManager> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideNotificationManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideNotificationManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideNotificationManagerFactory(module);
    }

    /**
     * Needs only the module; its NotificationManager type is what
     * ApplicationModule_ProvideNotificationFactoryFactory consumes.
     */
    public static NotificationManager provideNotificationManager(ApplicationModule instance) {
        return instance.provideNotificationManager();
    }

    /**
     * get() adds no logic beyond delegating to the static method.
     */
    @Override
    public NotificationManager get() {
        return provideNotificationManager(module);
    }
}
