// Stand-in for WireGuard's com.wireguard.config.Peer: the server side of a tunnel.
package s.h.b;

import java.util.List;

public final class Peer {
    private final String publicKey;
    private final String endpoint;
    private final List<String> allowedIps;

    Peer(String publicKey, String endpoint, List<String> allowedIps) {
        this.publicKey = publicKey;
        this.endpoint = endpoint;
        this.allowedIps = allowedIps;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public List<String> getAllowedIps() {
        return allowedIps;
    }
}
