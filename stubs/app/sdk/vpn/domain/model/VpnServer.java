// Stand-in for the VPN SDK's domain server: a location with the port and protocols chosen for it.
// The protocol arguments are the caller's own values (the SDK keeps them as given).
package app.sdk.vpn.domain.model;

public class VpnServer {
    private final String name;
    private final String city;
    private final int port;
    private final Object transportProtocol;
    private final Object vpnProtocol;
    private final Object connectionProtocol;

    public VpnServer(String name, String city, int port, Object transportProtocol, Object vpnProtocol,
        Object connectionProtocol) {
        this.name = name;
        this.city = city;
        this.port = port;
        this.transportProtocol = transportProtocol;
        this.vpnProtocol = vpnProtocol;
        this.connectionProtocol = connectionProtocol;
    }

    @Override
    public String toString() {
        return "VpnServer(name=" + name + ", city=" + city + ", port=" + port + ", transportProtocol="
            + transportProtocol + ", vpnProtocol=" + vpnProtocol + ", connectionProtocol=" + connectionProtocol + ")";
    }
}
