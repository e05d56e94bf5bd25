/*
 * Wraps a port number and offers shared constants for the default port and each connection
 * protocol's port; equality and hashing use only the number.
 */
package app.vpn.model;

public final class VpnPortOptions {
    public static final VpnPortOptions DEFAULT_PORT;
    public static final VpnPortOptions IKEV2_PORT;
    public static final VpnPortOptions OPENVPN_PORT;
    public static final VpnPortOptions PORT_443 = new VpnPortOptions(443);
    public static final VpnPortOptions PORT_500 = new VpnPortOptions(500);
    public static final VpnPortOptions WIREGUARD_PORT;
    private final int port;

    static {
        VpnPortOptions vpnPortOptions = PORT_443;
        DEFAULT_PORT = vpnPortOptions;
        OPENVPN_PORT = vpnPortOptions;
        WIREGUARD_PORT = vpnPortOptions;
        IKEV2_PORT = PORT_500;
    }

    public VpnPortOptions(int port) {
        this.port = port;
    }

    public final int getPort() {
        return this.port;
    }

    public String toString() {
        return "VpnPortOptions(port=" + this.port + ")";
    }

    public int hashCode() {
        return this.port;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VpnPortOptions) && this.port == ((VpnPortOptions) obj).port;
        }
        return true;
    }
}
