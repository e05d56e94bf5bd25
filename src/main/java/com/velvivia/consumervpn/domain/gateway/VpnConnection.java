package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

/**
 * The VPN connection gateway; the object graph hands it to SettingsRepository.
 */
public final class VpnConnection {

    public VpnConnection(Context context) {
    }
}
