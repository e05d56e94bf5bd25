// Stand-in for the VPN SDK's notification configuration builder; the same thing as
// app.connection.notification.NotificationConfig under the SDK's platform package.
package app.vpn.sdk.service.platform.android.notification.config;

import android.app.Notification;

public class NotificationConfig extends app.connection.notification.NotificationConfig {

    private NotificationConfig(Notification notification, int notificationId) {
        super(notification, notificationId);
    }

    public static NotificationConfigurationBuilder builder() {
        return new NotificationConfigurationBuilder();
    }

    public static final class NotificationConfigurationBuilder {
        private Notification notification;
        private int notificationId;

        public NotificationConfigurationBuilder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public NotificationConfigurationBuilder setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public NotificationConfig build() {
            if (notification == null) {
                throw new IllegalStateException("A notification is required");
            }
            return new NotificationConfig(notification, notificationId);
        }
    }
}
