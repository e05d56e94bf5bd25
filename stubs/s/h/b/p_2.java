// Stand-in for WireGuard's com.wireguard.config.Peer.Builder under the name VpnManager uses:
// b() new builder, j parsePublicKey, i parseEndpoint, h parseAllowedIPs, g build.
package s.h.b;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    private final List<String> allowedIps = new ArrayList<>();
    private String publicKey;
    private String endpoint;

    public static p_2 b() {
        return new p_2();
    }

    public p_2 j(String publicKey) {
        this.publicKey = WireGuardValues.key(publicKey);
        return this;
    }

    public p_2 i(String endpoint) {
        this.endpoint = WireGuardValues.endpoint(endpoint);
        return this;
    }

    public p_2 h(String allowedIps) {
        for (String range : WireGuardValues.list(allowedIps)) {
            this.allowedIps.add(WireGuardValues.address(range, true));
        }
        return this;
    }

    public Peer g() {
        if (publicKey == null) {
            throw new IllegalStateException("Peer must have a public key");
        }
        return new Peer(publicKey, endpoint, new ArrayList<>(allowedIps));
    }
}
