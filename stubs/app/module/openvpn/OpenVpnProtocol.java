// Stand-in for the VPN SDK's OpenVPN transport (the "proto" directive).
package app.module.openvpn;

public enum OpenVpnProtocol {
    TCP("tcp-client"),
    UDP("udp");

    private final String directive;

    OpenVpnProtocol(String directive) {
        this.directive = directive;
    }

    public String getDirective() {
        return directive;
    }
}
