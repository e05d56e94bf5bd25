package com.velvivia.consumervpn.presentation.notification.system;

import android.app.NotificationManager;

/**
 * Builds the app's system notifications.
 */
public final class NotificationFactory {

    private final NotificationManager notificationManager;

    public NotificationFactory(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }
}
