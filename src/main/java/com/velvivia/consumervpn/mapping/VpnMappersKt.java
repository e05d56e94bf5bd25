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
    public static final VpnServer toVpnServer(ServerConfig $this$toVpnServer) {
        Intrinsics.checkNotNullParameter($this$toVpnServer, "$this$toVpnServer");
        return new VpnServer("", $this$toVpnServer.getLocation() instanceof com.velvivia.consumervpn.mapping.location.NamedServerLocation ? ((com.velvivia.consumervpn.mapping.location.NamedServerLocation) $this$toVpnServer.getLocation()).getCity() : "", $this$toVpnServer.getPort().getPort(), $this$toVpnServer.getTransportProtocol(), $this$toVpnServer.getVpnProtocol(), $this$toVpnServer.getConnectionProtocol());
    }

    public static final VpnPortOptions toVpnPort(Port $this$toVpnPort) {
        Intrinsics.checkNotNullParameter($this$toVpnPort, "$this$toVpnPort");
        return new VpnPortOptions($this$toVpnPort.getPort());
    }

    public static final VpnProtocol toVpnProtocol(TransportProtocol $this$toVpnProtocol) {
        Intrinsics.checkNotNullParameter($this$toVpnProtocol, "$this$toVpnProtocol");
        switch ($this$toVpnProtocol) {
            case TCP:
                return VpnProtocol.PROTOCOL_TCP;
            case UDP:
                return VpnProtocol.PROTOCOL_UDP;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ConnectionProtocol toVpnConnectionProtocol(com.velvivia.consumervpn.domain.model.VpnProtocol $this$toVpnConnectionProtocol) {
        Intrinsics.checkNotNullParameter($this$toVpnConnectionProtocol, "$this$toVpnConnectionProtocol");
        switch ($this$toVpnConnectionProtocol) {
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

    public static final ServerLocation toDomainServerLocation(VpnPop $this$toDomainServerLocation) {
        Intrinsics.checkNotNullParameter($this$toDomainServerLocation, "$this$toDomainServerLocation");
        boolean z = true;
        if ($this$toDomainServerLocation.getCity().length() <= 0) {
            z = false;
        }
        if (z) {
            return new com.velvivia.consumervpn.mapping.location.NamedServerLocation($this$toDomainServerLocation.getCity(), $this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
        }
        return new com.velvivia.consumervpn.mapping.location.CoordinateServerLocation($this$toDomainServerLocation.getCountry(), $this$toDomainServerLocation.getCountryCode());
    }
}
