/*
 * Builds the NotificationFactory through the module from a NotificationManager supplied by another
 * provider. get() pulls the manager, then hands it and the stored module to the static
 * provideNotificationFactory, which calls the module. Its output type is the input the dispatcher
 * factory takes, so a manager can feed a NotificationFactory that in turn feeds a
 * NotificationDispatcher.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;

import javax.inject.Provider;

/**
 * Provides NotificationFactory from ApplicationModule.provideNotificationFactory; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNotificationFactoryFactory implements Provider<NotificationFactory> {

    private final ApplicationModule module;
    /**
     * Source of the manager argument, queried once per get() before the module is called.
     */
    private final Provider<NotificationManager> notificationManagerProvider;

    public ApplicationModule_ProvideNotificationFactoryFactory(ApplicationModule module, Provider<NotificationManager> notificationManagerProvider) {
        this.module = module;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static ApplicationModule_ProvideNotificationFactoryFactory create(ApplicationModule module, Provider<NotificationManager> notificationManagerProvider) {
        return new ApplicationModule_ProvideNotificationFactoryFactory(module, notificationManagerProvider);
    }

    /**
     * Forwards the manager unchanged.
     */
    public static NotificationFactory provideNotificationFactory(ApplicationModule instance, NotificationManager notificationManager) {
        return instance.provideNotificationFactory(notificationManager);
    }

    @Override
    public NotificationFactory get() {
        return provideNotificationFactory(module, notificationManagerProvider.get());
    }
}
