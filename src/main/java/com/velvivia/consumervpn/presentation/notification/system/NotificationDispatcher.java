package com.velvivia.consumervpn.presentation.notification.system;

/**
 * Hands the app's system notifications to those that post them.
 */
public final class NotificationDispatcher {

    private final NotificationFactory notificationFactory;

    public NotificationDispatcher(NotificationFactory notificationFactory) {
        this.notificationFactory = notificationFactory;
    }
}
