// Stand-in for the VPN SDK's notification configuration (app.connection.notification): the
// notification a connection posts and the id it is posted under.
package app.connection.notification;

import android.app.Notification;

public class NotificationConfig {
    private final Notification notification;
    private final int notificationId;

    protected NotificationConfig(Notification notification, int notificationId) {
        this.notification = notification;
        this.notificationId = notificationId;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
