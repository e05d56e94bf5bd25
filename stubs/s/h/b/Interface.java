// Stand-in for WireGuard's com.wireguard.config.Interface: the client side of a tunnel.
package s.h.b;

import java.util.List;

public final class Interface {
    private final List<String> addresses;
    private final List<String> dnsServers;
    private final List<String> excludedApplications;
    private final String privateKey;

    Interface(List<String> addresses, List<String> dnsServers, List<String> excludedApplications, String privateKey) {
        this.addresses = addresses;
        this.dnsServers = dnsServers;
        this.excludedApplications = excludedApplications;
        this.privateKey = privateKey;
    }
}
