package app.vpn.model;

/**
 * Transport protocol of a VPN connection.
 */
public enum VpnProtocol {
    PROTOCOL_TCP,
    PROTOCOL_UDP
}
