/*
 * Immutable value object bundling a VpnConfiguration, a notification config, login credentials and
 * a second NotificationConfig for the revoked case. All four are checked for null at construction
 * and exposed by plain getters. equals, hashCode and toString work field by field over those four
 * parts, so two instances match only when each pair of parts is equal under its own equals.
 */
package app.vpn.config;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import app.connection.notification.NotificationConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionConfiguration {

    private final VpnConfiguration vpnConfiguration;
    private final NotificationConfig notificationConfiguration;
    private final LoginCredentials loginCredentials;
    private final NotificationConfig vpnRevokedNotification;

    public ConnectionConfiguration(VpnConfiguration vpnConfiguration,
        NotificationConfig notificationConfiguration,
        LoginCredentials loginCredentials,
        NotificationConfig vpnRevokedNotification) {
        // A null argument fails here, before any field is assigned, so a constructed instance
        // never holds null.
        Intrinsics.checkNotNullParameter(vpnConfiguration, "vpnConfiguration");
        Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
        Intrinsics.checkNotNullParameter(loginCredentials, "loginCredentials");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");

        this.vpnConfiguration = vpnConfiguration;
        this.notificationConfiguration = notificationConfiguration;
        this.loginCredentials = loginCredentials;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    public final LoginCredentials getLoginCredentials() {
        return loginCredentials;
    }

    public final NotificationConfig getNotificationConfiguration() {
        return notificationConfiguration;
    }

    public final VpnConfiguration getVpnConfiguration() {
        return vpnConfiguration;
    }

    public final NotificationConfig getVpnRevokedNotification() {
        return vpnRevokedNotification;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise only another ConnectionConfiguration
        // whose four fields all match is equal, and null or another type gives false.
        if (this != other) {
            if (other instanceof ConnectionConfiguration) {
                ConnectionConfiguration connectionConfiguration = (ConnectionConfiguration) other;

                if (Intrinsics.areEqual(vpnConfiguration, connectionConfiguration.vpnConfiguration)
                    && Intrinsics.areEqual(notificationConfiguration, connectionConfiguration.notificationConfiguration)
                    && Intrinsics.areEqual(loginCredentials, connectionConfiguration.loginCredentials)
                    && Intrinsics.areEqual(vpnRevokedNotification, connectionConfiguration.vpnRevokedNotification)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VpnConfiguration vpnConfiguration = this.vpnConfiguration;
        // The constructor rejects nulls, so each term is the field's own hash:
        // ((a*31+b)*31+c)*31+d, wrapping on int overflow. For example, field hashes 1, 2, 3 and 4
        // give 31810.
        int hashCode1 = ((vpnConfiguration != null ? vpnConfiguration.hashCode() : 0) * 31);

        NotificationConfig notificationConfig = this.notificationConfiguration;
        int hashCode2 = (hashCode1 + (notificationConfig != null ? notificationConfig.hashCode() : 0)) * 31;

        LoginCredentials loginCredentials = this.loginCredentials;
        int hashCode3 = (hashCode2 + (loginCredentials != null ? loginCredentials.hashCode() : 0)) * 31;

        NotificationConfig vpnRevokedNotification = this.vpnRevokedNotification;
        return hashCode3 + (vpnRevokedNotification != null ? vpnRevokedNotification.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text includes loginCredentials through that object's own toString, so whatever it
        // prints appears wherever this string is logged.
        return "ConnectionConfiguration(vpnConfiguration=" + vpnConfiguration + ", notificationConfiguration=" + notificationConfiguration + ", loginCredentials=" + loginCredentials + ", vpnRevokedNotification=" + vpnRevokedNotification + ")";
    }

}
