/*
 * Makes the module's NotificationCenter available through Provider. The constructor stores the
 * module and create is a static equivalent. get() calls the static provideNotificationCenter with
 * that module, which delegates to the module's method.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.notification.NotificationCenter;

import javax.inject.Provider;

/**
 * Provides NotificationCenter from ApplicationModule.provideNotificationCenter; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNotificationCenterFactory implements Provider<NotificationCenter> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideNotificationCenterFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideNotificationCenterFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideNotificationCenterFactory(module);
    }

    /**
     * Needs no other dependencies, so a module instance alone is enough to get the result.
     */
    public static NotificationCenter provideNotificationCenter(ApplicationModule instance) {
        return instance.provideNotificationCenter();
    }

    @Override
    public NotificationCenter get() {
        return provideNotificationCenter(module);
    }
}
