/*
 * Converts app domain VPN models into the SDK's server, port and protocol types, and turns an SDK
 * point of presence back into a domain server location. Each function rejects a null argument
 * through Intrinsics before reading any field. The functions are static and hold no state.
 */
package com.velvivia.consumervpn.mapping;

import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.ServerConfig;
import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.TransportProtocol;

import app.vpn.model.ConnectionProtocol;
import app.vpn.model.VpnPop;
import app.vpn.model.VpnPortOptions;
import app.sdk.vpn.domain.model.VpnProtocol;
import app.sdk.vpn.domain.model.VpnServer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class VpnMappersKt {
    public static final VpnServer toVpnServer(ServerConfig serverConfig) {
        Intrinsics.checkNotNullParameter(serverConfig, "$this$toVpnServer");
        // The first argument is always empty, and the city is filled only for a
        // NamedServerLocation, any other location kind giving an empty city. The transport, VPN
        // and connection protocols are passed straight from the config, not through the converters
        // in this class.
        return new VpnServer("", serverConfig.getLocation() instanceof com.velvivia.consumervpn.mapping.location.NamedServerLocation ? ((com.velvivia.consumervpn.mapping.location.NamedServerLocation) serverConfig.getLocation()).getCity() : "", serverConfig.getPort().getPort(), serverConfig.getTransportProtocol(), serverConfig.getVpnProtocol(), serverConfig.getConnectionProtocol());
    }

    public static final VpnPortOptions toVpnPort(Port port) {
        Intrinsics.checkNotNullParameter(port, "$this$toVpnPort");
        return new VpnPortOptions(port.getPort());
    }

    public static final VpnProtocol toVpnProtocol(TransportProtocol transportProtocol) {
        Intrinsics.checkNotNullParameter(transportProtocol, "$this$toVpnProtocol");
        // Only TCP and UDP are mapped; any other constant reaching the switch throws
        // NoWhenBranchMatchedException.
        switch (transportProtocol) {
            case TCP:
                return VpnProtocol.PROTOCOL_TCP;
            case UDP:
                return VpnProtocol.PROTOCOL_UDP;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ConnectionProtocol toVpnConnectionProtocol(com.velvivia.consumervpn.domain.model.VpnProtocol vpnProtocol) {
        Intrinsics.checkNotNullParameter(vpnProtocol, "$this$toVpnConnectionProtocol");
        // OPENVPN, IKEV2 and WIREGUARD map by name to ConnectionProtocol; an unhandled constant
        // throws NoWhenBranchMatchedException.
        switch (vpnProtocol) {
            case OPENVPN:
                return ConnectionProtocol.OPENVPN;
            case IKEV2:
                return ConnectionProtocol.IKEV2;
            case WIREGUARD:
                return ConnectionProtocol.WIREGUARD;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ServerLocation toDomainServerLocation(VpnPop pop) {
        Intrinsics.checkNotNullParameter(pop, "$this$toDomainServerLocation");
        boolean hasCity = true;
        // A city of length zero selects the coordinate form, which carries only country and
        // country code: an empty city gives CoordinateServerLocation, while any non-empty city
        // gives NamedServerLocation with all three values.
        if (pop.getCity().length() <= 0) {
            hasCity = false;
        }
        if (hasCity) {
            return new com.velvivia.consumervpn.mapping.location.NamedServerLocation(pop.getCity(), pop.getCountry(), pop.getCountryCode());
        }
        return new com.velvivia.consumervpn.mapping.location.CoordinateServerLocation(pop.getCountry(), pop.getCountryCode());
    }
}
