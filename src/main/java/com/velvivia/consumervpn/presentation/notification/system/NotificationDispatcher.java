/*
 * Wraps notifications built by the factory into NotificationConfig values for the VPN connection.
 * There is one for the connected state and one for a revoked VPN, each under its own fixed id.
 */
package com.velvivia.consumervpn.presentation.notification.system;

import android.content.Context;

import com.altervpn.android.R;

import app.connection.notification.NotificationConfig;
import app.vpn.model.VpnNotification;

/**
 * Hands the VPN connection its notifications: the one it posts while connected and the one for a
 * revoked VPN.
 */
public final class NotificationDispatcher {

    /**
     * The two ids differ, so one notification does not replace the other; posting again with the
     * same id updates it in place.
     */
    private static final int CONNECTION_NOTIFICATION_ID = 1;
    private static final int REVOKED_NOTIFICATION_ID = 2;

    private final NotificationFactory notificationFactory;

    public NotificationDispatcher(NotificationFactory notificationFactory) {
        this.notificationFactory = notificationFactory;
    }

    public NotificationConfig connectionNotification(Context context) {
        // Each call builds a fresh Notification, and the factory registers the channel again.
        return new VpnNotification(notificationFactory.create(context, R.string.notification_vpn_connection),
            CONNECTION_NOTIFICATION_ID).buildNotificationConfiguration();
    }

    public NotificationConfig revokedNotification(Context context) {
        return new VpnNotification(notificationFactory.create(context, R.string.notification_vpn_revoked),
            REVOKED_NOTIFICATION_ID).buildNotificationConfiguration();
    }
}
