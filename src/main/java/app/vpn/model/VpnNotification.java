/*
 * Pairs an Android Notification with its id and turns the pair into a NotificationConfig. Equality
 * depends on both the notification's own equals and the id.
 */
package app.vpn.model;

import android.app.Notification;

import app.vpn.sdk.service.platform.android.notification.config.NotificationConfig;
import kotlin.jvm.internal.Intrinsics;

public final class VpnNotification {
    private final Notification notification;
    private final int notificationId;

    public VpnNotification(Notification notification, int notificationId) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.notification = notification;
        this.notificationId = notificationId;
    }

    /**
     * Builds a new configuration on each call from the stored notification and id.
     * checkNotNullExpressionValue throws if the builder returns null; its string is only the error
     * message.
     */
    public final NotificationConfig buildNotificationConfiguration() {
        NotificationConfig.NotificationConfigurationBuilder builder = NotificationConfig.builder();
        builder.setNotification(this.notification);
        builder.setNotificationId(this.notificationId);
        NotificationConfig configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "NotificationConfiguratio\u2026nId)\n            .build()");
        return configuration;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnNotification) {
                VpnNotification vpnNotification = (VpnNotification) obj;
                if (Intrinsics.areEqual(this.notification, vpnNotification.notification) && this.notificationId == vpnNotification.notificationId) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Notification notification = this.notification;
        // Mixes the notification's hash with the id using the factor 31, over the same two values
        // equals compares.
        return ((notification != null ? notification.hashCode() : 0) * 31) + this.notificationId;
    }

    public String toString() {
        return "VpnNotification(notification=" + this.notification + ", notificationId=" + this.notificationId + ")";
    }
}
