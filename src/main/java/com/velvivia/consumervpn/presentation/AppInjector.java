/*
 * Takes the application-wide VPN manager, schedulers and notification objects from
 * ApplicationModule.provideAppInjector. ConsumerApplication receives it through
 * ConsumerApplication_MembersInjector.
 */
package com.velvivia.consumervpn.presentation;

import android.app.NotificationManager;

import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;

/**
 * The application-wide objects the object graph injects into the application.
 */
public final class AppInjector {

    /**
     * Each argument is supplied by ApplicationModule or elsewhere in the graph, never built here.
     */
    public AppInjector(VpnManager vpnManager, SchedulerProvider schedulerProvider,
        NotificationManager notificationManager, NotificationFactory notificationFactory,
        NotificationDispatcher notificationDispatcher) {
    }
}
