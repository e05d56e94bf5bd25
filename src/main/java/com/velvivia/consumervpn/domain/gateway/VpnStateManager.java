package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;

/**
 * Holds the VPN connection manager.
 */
public final class VpnStateManager {

    public VpnStateManager(Context context, NotificationDispatcher notificationDispatcher) {
    }
}
