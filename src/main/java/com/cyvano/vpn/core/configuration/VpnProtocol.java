package com.cyvano.vpn.core.configuration;

/**
 * Transport protocol of a VPN configuration.
 */
public enum VpnProtocol {
    PROTOCOL_TCP,
    PROTOCOL_UDP
}
