package com.velvivia.consumervpn.data.receivers;

import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

/**
 * Receives VPN events; the object graph injects the VPN manager.
 */
public final class VpnReceiver {

    VpnManager vpnManager;
}
