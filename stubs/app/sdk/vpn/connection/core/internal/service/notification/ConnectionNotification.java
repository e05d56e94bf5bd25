// Stand-in for the VPN SDK's connection notification under its internal service package; the
// same thing as sdk.core.module.vpn.api.app.notification.connection.ConnectionNotification.
package app.sdk.vpn.connection.core.internal.service.notification;

import android.app.Notification;

public class ConnectionNotification
    extends sdk.core.module.vpn.api.app.notification.connection.ConnectionNotification {

    public ConnectionNotification(int notificationId, Notification notification) {
        super(notificationId, notification);
    }
}
