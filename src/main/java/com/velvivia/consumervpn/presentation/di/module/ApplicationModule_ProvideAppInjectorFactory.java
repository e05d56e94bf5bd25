/*
 * Adapts ApplicationModule.provideAppInjector to a Provider. It keeps one Provider per AppInjector
 * argument, and on get it pulls each dependency and hands them in order to the module. Each get
 * builds a new AppInjector. Whether two injectors share dependencies depends entirely on the
 * providers passed in.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.NotificationManager;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.AppInjector;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;

import javax.inject.Provider;

/**
 * Provides AppInjector from ApplicationModule.provideAppInjector; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideAppInjectorFactory implements Provider<AppInjector> {

    private final ApplicationModule module;
    /**
     * Held as providers, not values, so each dependency is obtained only when get runs, not when
     * the factory is built.
     */
    private final Provider<VpnManager> vpnManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<NotificationFactory> notificationFactoryProvider;
    private final Provider<NotificationDispatcher> notificationDispatcherProvider;

    /**
     * Argument order must match create and provideAppInjector, and each provider is stored exactly
     * as given.
     */
    public ApplicationModule_ProvideAppInjectorFactory(ApplicationModule module, Provider<VpnManager> vpnManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationFactory> notificationFactoryProvider, Provider<NotificationDispatcher> notificationDispatcherProvider) {
        this.module = module;
        this.vpnManagerProvider = vpnManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationFactoryProvider = notificationFactoryProvider;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
    }

    public static ApplicationModule_ProvideAppInjectorFactory create(ApplicationModule module, Provider<VpnManager> vpnManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<NotificationManager> notificationManagerProvider, Provider<NotificationFactory> notificationFactoryProvider, Provider<NotificationDispatcher> notificationDispatcherProvider) {
        return new ApplicationModule_ProvideAppInjectorFactory(module, vpnManagerProvider, schedulerProviderProvider, notificationManagerProvider, notificationFactoryProvider, notificationDispatcherProvider);
    }

    /**
     * Lets callers who already hold the dependencies build an AppInjector without a factory
     * instance.
     */
    public static AppInjector provideAppInjector(ApplicationModule instance, VpnManager vpnManager, SchedulerProvider schedulerProvider, NotificationManager notificationManager, NotificationFactory notificationFactory, NotificationDispatcher notificationDispatcher) {
        return instance.provideAppInjector(vpnManager, schedulerProvider, notificationManager, notificationFactory, notificationDispatcher);
    }

    @Override
    public AppInjector get() {
        // Dependencies are fetched in parameter order: VPN manager, schedulers, notification
        // manager, factory, dispatcher. Any provider may return a new object on each call, so
        // separate AppInjectors need not share them.
        return provideAppInjector(module, vpnManagerProvider.get(), schedulerProviderProvider.get(), notificationManagerProvider.get(), notificationFactoryProvider.get(), notificationDispatcherProvider.get());
    }
}
