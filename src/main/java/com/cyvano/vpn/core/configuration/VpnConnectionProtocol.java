package com.cyvano.vpn.core.configuration;

/**
 * The VPN protocol a connection uses; getType() is its name in logs.
 */
public enum VpnConnectionProtocol {
    OPENVPN("openvpn"),
    IKEV2("ikev2"),
    WIREGUARD("wireguard");

    private final String type;

    VpnConnectionProtocol(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
