/*
 * Lists the three supported connection protocols, each wrapping the core library's matching
 * protocol value.
 */
package app.vpn.model;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;

public enum ConnectionProtocol {
    IKEV2(VpnConnectionProtocol.IKEV2),
    OPENVPN(VpnConnectionProtocol.OPENVPN),
    WIREGUARD(VpnConnectionProtocol.WIREGUARD);
    
    private final VpnConnectionProtocol protocol;

    /**
     * Returns the wrapped protocol's type string, not the constant name.
     */
    @Override
    public String toString() {
        return this.protocol.getType();
    }

    private ConnectionProtocol(VpnConnectionProtocol protocol) {
        this.protocol = protocol;
    }

    public final VpnConnectionProtocol getProtocol() {
        return this.protocol;
    }
}
