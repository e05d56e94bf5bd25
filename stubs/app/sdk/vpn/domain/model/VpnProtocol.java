// Stand-in for the VPN SDK's transport protocol of a server (TCP or UDP).
package app.sdk.vpn.domain.model;

public enum VpnProtocol {
    PROTOCOL_TCP,
    PROTOCOL_UDP
}
