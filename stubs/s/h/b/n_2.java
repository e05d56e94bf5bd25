// Stand-in for WireGuard's com.wireguard.config.Interface.Builder under the name VpnManager uses:
// b() new builder, n parseAddresses, p parsePrivateKey, m excludeApplications, o parseDnsServers,
// l build.
package s.h.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class n_2 {
    private final List<String> addresses = new ArrayList<>();
    private final List<String> dnsServers = new ArrayList<>();
    private final List<String> excludedApplications = new ArrayList<>();
    private String privateKey;

    public static n_2 b() {
        return new n_2();
    }

    public n_2 n(String addresses) {
        for (String address : WireGuardValues.list(addresses)) {
            this.addresses.add(WireGuardValues.address(address, true));
        }
        return this;
    }

    public n_2 p(String privateKey) {
        this.privateKey = WireGuardValues.key(privateKey);
        return this;
    }

    public n_2 m(Collection<String> applications) {
        excludedApplications.addAll(applications);
        return this;
    }

    public n_2 o(String dnsServers) {
        for (String dns : WireGuardValues.list(dnsServers)) {
            this.dnsServers.add(WireGuardValues.address(dns, false));
        }
        return this;
    }

    public Interface l() {
        if (privateKey == null) {
            throw new IllegalStateException("Interface must have a private key");
        }
        if (addresses.isEmpty()) {
            throw new IllegalStateException("Interface must have an address");
        }
        return new Interface(new ArrayList<>(addresses), new ArrayList<>(dnsServers),
            new ArrayList<>(excludedApplications), privateKey);
    }
}
