// Stand-in for the VPN SDK's connection notification: the notification a running tunnel shows
// and its id.
package sdk.core.module.vpn.api.app.notification.connection;

import android.app.Notification;

public class ConnectionNotification {
    private final int notificationId;
    private final Notification notification;

    public ConnectionNotification(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }
}
