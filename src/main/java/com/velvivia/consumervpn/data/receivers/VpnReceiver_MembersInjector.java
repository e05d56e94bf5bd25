/*
 * Writes the given VpnManager into the receiver's package-private field, replacing any earlier
 * value, null included.
 */
package com.velvivia.consumervpn.data.receivers;

import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

public final class VpnReceiver_MembersInjector {

    public static void injectVpnManager(VpnReceiver instance, VpnManager vpnManager) {
        instance.vpnManager = vpnManager;
    }
}
