package com.velvivia.consumervpn.domain.gateway;

import android.app.Application;

/**
 * Helper of the VPN connection; the object graph hands it to NotificationHelper.
 */
public final class VpnConnectionHelper {

    public VpnConnectionHelper(Application application) {
    }
}
