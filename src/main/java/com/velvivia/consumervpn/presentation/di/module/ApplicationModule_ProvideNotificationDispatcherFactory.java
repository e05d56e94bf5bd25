/*
 * Produces a NotificationDispatcher from the module, given a NotificationFactory obtained from
 * another provider. On each get() the factory provider is asked first. Its result then goes, with
 * the stored module, to the static provideNotificationDispatcher, which forwards it to the module.
 * This places the NotificationFactory provider upstream of this one in the dependency chain.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;

import javax.inject.Provider;

/**
 * Provides NotificationDispatcher from ApplicationModule.provideNotificationDispatcher; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNotificationDispatcherFactory implements Provider<NotificationDispatcher> {

    private final ApplicationModule module;
    /**
     * Its get() runs once per call of this factory's get(), before the module method.
     */
    private final Provider<NotificationFactory> notificationFactoryProvider;

    public ApplicationModule_ProvideNotificationDispatcherFactory(ApplicationModule module, Provider<NotificationFactory> notificationFactoryProvider) {
        this.module = module;
        this.notificationFactoryProvider = notificationFactoryProvider;
    }

    public static ApplicationModule_ProvideNotificationDispatcherFactory create(ApplicationModule module, Provider<NotificationFactory> notificationFactoryProvider) {
        return new ApplicationModule_ProvideNotificationDispatcherFactory(module, notificationFactoryProvider);
    }

    /**
     * Static form for callers that already hold a NotificationFactory.
     */
    public static NotificationDispatcher provideNotificationDispatcher(ApplicationModule instance, NotificationFactory notificationFactory) {
        return instance.provideNotificationDispatcher(notificationFactory);
    }

    @Override
    public NotificationDispatcher get() {
        return provideNotificationDispatcher(module, notificationFactoryProvider.get());
    }
}
