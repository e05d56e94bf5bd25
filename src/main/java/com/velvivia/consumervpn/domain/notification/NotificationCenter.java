package com.velvivia.consumervpn.domain.notification;


/**
 * The app's notification center; the object graph hands it to the support data sources.
 */
public final class NotificationCenter {

    public NotificationCenter() {
    }
}
