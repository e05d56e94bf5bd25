/*
 * Holds the settings for one VPN connection in final fields and is created through the nested
 * builder. The builder starts from defaults: OpenVPN over UDP, reconnect on, username/password
 * auth, load balancing restricted by protocol and a placeholder default port. Callers change only
 * what they need and then call build. build swaps the placeholder port for the port of the chosen
 * connection protocol and passes every builder field to the constructor. getUsernameForRemoteId
 * derives the login name sent with a remote id. equals, hashCode and toString cover all fifteen
 * fields.
 */
package app.vpn.model;

import app.vpn.config.DnsSettings;
import com.cyvano.vpn.core.configuration.ApiAuthMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VpnConnectionConfiguration {
    private final String username;
    private final String password;
    private final boolean scrambleOn;
    private final boolean reconnectOn;
    private final String remoteId;
    private final VpnPortOptions port;
    private final VpnProtocol protocol;
    private final ConnectionProtocol connectionProtocol;
    private final int debugLevel;
    private final boolean isLocalLanEnabled;
    private final List<String> splitTunnelApps;
    private final boolean shouldOverrideMobileMtu;
    private final ApiAuthMode apiAuthMode;
    private final boolean shouldLoadBalanceRestrictByProtocol;
    private final DnsSettings dns;

    /**
     * Only remoteId and dns may be null; a null in any other reference argument throws before any
     * field is set. The list is stored as given, not copied.
     */
    public VpnConnectionConfiguration(String username, String password, boolean scrambleOn, boolean reconnectOn, String remoteId, VpnPortOptions port, VpnProtocol protocol, ConnectionProtocol connectionProtocol, int debugLevel, boolean isLocalLanEnabled, List<String> splitTunnelApps, boolean shouldOverrideMobileMtu, ApiAuthMode apiAuthMode, boolean shouldLoadBalanceRestrictByProtocol, DnsSettings dns) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");
        this.username = username;
        this.password = password;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.remoteId = remoteId;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.isLocalLanEnabled = isLocalLanEnabled;
        this.splitTunnelApps = splitTunnelApps;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
        this.shouldLoadBalanceRestrictByProtocol = shouldLoadBalanceRestrictByProtocol;
        this.dns = dns;
    }

    public final ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final ConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final DnsSettings getDns() {
        return this.dns;
    }

    public final String getPassword() {
        return this.password;
    }

    public final VpnPortOptions getPort() {
        return this.port;
    }

    public final VpnProtocol getProtocol() {
        return this.protocol;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final boolean isLoadBalanceRestrictByProtocol() {
        return this.shouldLoadBalanceRestrictByProtocol;
    }

    public final boolean isReconnectOn() {
        return this.reconnectOn;
    }

    public final boolean isScrambleOn() {
        return this.scrambleOn;
    }

    public final boolean isShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    /**
     * Collects settings starting from the defaults below. Each setter returns the builder so calls
     * can be chained. build can run more than once and reads the builder's current state each
     * time.
     */
    public static final class VpnConnectionConfigurationBuilder {
        private boolean scrambleOn;
        private boolean reconnectOn = true;
        private String remoteId;
        /**
         * Starts as the placeholder DEFAULT_PORT, which build replaces with the protocol's own
         * port.
         */
        private VpnPortOptions port = VpnPortOptions.DEFAULT_PORT;
        private VpnProtocol protocol = VpnProtocol.PROTOCOL_UDP;
        private ConnectionProtocol connectionProtocol = ConnectionProtocol.OPENVPN;
        private int debugLevel;
        private boolean isLocalLanEnabled;
        private boolean shouldOverrideMobileMtu;
        /**
         * One list per builder; every configuration built from this builder receives this same
         * instance.
         */
        private List<String> splitTunnelApps = new ArrayList<>();
        private ApiAuthMode apiAuthMode = ApiAuthMode.USERNAME_PASSWORD_AUTH;
        private final String username;
        private boolean shouldLoadBalanceRestrictByProtocol = true;
        private final String password;
        private DnsSettings dns;

        /**
         * Username and password are required up front and stay fixed, since both fields are final.
         */
        public VpnConnectionConfigurationBuilder(String username, String password) {
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");
            this.username = username;
            this.password = password;
        }

        public final VpnConnectionConfigurationBuilder setApiAuthMode(ApiAuthMode apiAuthMode) {
            Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");
            this.apiAuthMode = apiAuthMode;
            return this;
        }

        /**
         * The check compares by port number, so an explicit setPort with a 443 port still counts
         * as the placeholder. With IKEV2 chosen it becomes 500, while OPENVPN and WIREGUARD stay
         * at 443.
         */
        public final VpnConnectionConfiguration build() {
            // Without an explicit port, use the default port of the chosen connection protocol.
            VpnPortOptions protocolPort;
            if (Intrinsics.areEqual(this.port, VpnPortOptions.DEFAULT_PORT)) {
                switch (this.connectionProtocol) {
                    case OPENVPN:
                        protocolPort = VpnPortOptions.OPENVPN_PORT;
                        break;
                    case WIREGUARD:
                        protocolPort = VpnPortOptions.WIREGUARD_PORT;
                        break;
                    case IKEV2:
                        protocolPort = VpnPortOptions.IKEV2_PORT;
                        break;
                    // Reached only for a constant not listed above.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The resolved port is written back into the builder, so a later build keeps it
                // even after the protocol changes. For example, after IKEV2 resolves 500,
                // switching to OPENVPN and building again still gives 500, because 500 does not
                // equal the placeholder.
                this.port = protocolPort;
            }
            return new VpnConnectionConfiguration(this.username, this.password, this.scrambleOn, this.reconnectOn, this.remoteId, this.port, this.protocol, this.connectionProtocol, this.debugLevel, this.isLocalLanEnabled, this.splitTunnelApps, this.shouldOverrideMobileMtu, this.apiAuthMode, this.shouldLoadBalanceRestrictByProtocol, this.dns);
        }

        public final VpnConnectionConfigurationBuilder setConnectionProtocol(ConnectionProtocol connectionProtocol) {
            Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        public final VpnConnectionConfigurationBuilder setDebugLevel(int debugLevel) {
            this.debugLevel = debugLevel;
            return this;
        }

        public final VpnConnectionConfigurationBuilder setPort(VpnPortOptions port) {
            Intrinsics.checkNotNullParameter(port, "port");
            this.port = port;
            return this;
        }

        public final VpnConnectionConfigurationBuilder setReconnectOn(boolean reconnectOn) {
            this.reconnectOn = reconnectOn;
            return this;
        }

        /**
         * Rejects null even though the field starts as null, so remoteId is null only when this
         * setter is never called.
         */
        public final VpnConnectionConfigurationBuilder setRemoteId(String remoteId) {
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        public final VpnConnectionConfigurationBuilder setScrambleOn(boolean scrambleOn) {
            this.scrambleOn = scrambleOn;
            return this;
        }

        public final VpnConnectionConfigurationBuilder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu) {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        /**
         * Sets the transport choice (UDP by default), which is separate from the connection
         * protocol set by setConnectionProtocol.
         */
        public final VpnConnectionConfigurationBuilder setProtocol(VpnProtocol vpnProtocol) {
            Intrinsics.checkNotNullParameter(vpnProtocol, "vpnProtocol");
            this.protocol = vpnProtocol;
            return this;
        }
    }

    /**
     * Works on the argument, not the stored remoteId. A null, empty or whitespace-only id gives
     * the plain username. Otherwise the id is appended after an at sign: username "user" with id
     * "de1" gives "user@de1".
     */
    public final String getUsernameForRemoteId(String remoteId) {
        String result;
        boolean remoteIdBlank;
        if (remoteId == null || StringsKt.isBlank(remoteId)) {
            remoteIdBlank = true;
        } else {
            remoteIdBlank = false;
        }
        if (remoteIdBlank) {
            result = this.username;
        } else {
            result = this.username + "@" + remoteId;
        }
        return result;
    }

    public final boolean isLocalLanEnabled() {
        return this.isLocalLanEnabled;
    }

    public String toString() {
        return "VpnConnectionConfiguration(username=" + this.username + ", password=" + this.password + ", scrambleOn=" + this.scrambleOn + ", reconnectOn=" + this.reconnectOn + ", remoteId=" + this.remoteId + ", port=" + this.port + ", protocol=" + this.protocol + ", connectionProtocol=" + this.connectionProtocol + ", debugLevel=" + this.debugLevel + ", isLocalLanEnabled=" + this.isLocalLanEnabled + ", splitTunnelApps=" + this.splitTunnelApps + ", shouldOverrideMobileMtu=" + this.shouldOverrideMobileMtu + ", apiAuthMode=" + this.apiAuthMode + ", shouldLoadBalanceRestrictByProtocol=" + this.shouldLoadBalanceRestrictByProtocol + ", dns=" + this.dns + ")";
    }

    /**
     * Mixes the same fields equals compares, in declaration order, multiplying by 31 at each step.
     * Booleans add 1 or 0 and null references add 0, so equal configurations hash alike.
     */
    public int hashCode() {
        String username = this.username;
        int result = (username != null ? username.hashCode() : 0) * 31;
        String password = this.password;
        result = (result + (password != null ? password.hashCode() : 0)) * 31;
        result = (result + (this.scrambleOn ? 1 : 0)) * 31;
        result = (result + (this.reconnectOn ? 1 : 0)) * 31;
        String remoteId = this.remoteId;
        result = (result + (remoteId != null ? remoteId.hashCode() : 0)) * 31;
        VpnPortOptions port = this.port;
        result = (result + (port != null ? port.hashCode() : 0)) * 31;
        VpnProtocol protocol = this.protocol;
        result = (result + (protocol != null ? protocol.hashCode() : 0)) * 31;
        ConnectionProtocol connectionProtocol = this.connectionProtocol;
        result = (((result + (connectionProtocol != null ? connectionProtocol.hashCode() : 0)) * 31) + this.debugLevel) * 31;
        result = (result + (this.isLocalLanEnabled ? 1 : 0)) * 31;
        List<String> splitTunnelApps = this.splitTunnelApps;
        result = (result + (splitTunnelApps != null ? splitTunnelApps.hashCode() : 0)) * 31;
        result = (result + (this.shouldOverrideMobileMtu ? 1 : 0)) * 31;
        ApiAuthMode apiAuthMode = this.apiAuthMode;
        result = (result + (apiAuthMode != null ? apiAuthMode.hashCode() : 0)) * 31;
        result = (result + (this.shouldLoadBalanceRestrictByProtocol ? 1 : 0)) * 31;
        DnsSettings dns = this.dns;
        return result + (dns != null ? dns.hashCode() : 0);
    }

    /**
     * True for the same instance; otherwise true only for another configuration whose fields all
     * match. References use null-aware equality, so two null dns values match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnConnectionConfiguration) {
                VpnConnectionConfiguration vpnConnectionConfiguration = (VpnConnectionConfiguration) obj;
                if (Intrinsics.areEqual(this.username, vpnConnectionConfiguration.username) && Intrinsics.areEqual(this.password, vpnConnectionConfiguration.password) && this.scrambleOn == vpnConnectionConfiguration.scrambleOn && this.reconnectOn == vpnConnectionConfiguration.reconnectOn && Intrinsics.areEqual(this.remoteId, vpnConnectionConfiguration.remoteId) && Intrinsics.areEqual(this.port, vpnConnectionConfiguration.port) && Intrinsics.areEqual(this.protocol, vpnConnectionConfiguration.protocol) && Intrinsics.areEqual(this.connectionProtocol, vpnConnectionConfiguration.connectionProtocol) && this.debugLevel == vpnConnectionConfiguration.debugLevel && this.isLocalLanEnabled == vpnConnectionConfiguration.isLocalLanEnabled && Intrinsics.areEqual(this.splitTunnelApps, vpnConnectionConfiguration.splitTunnelApps) && this.shouldOverrideMobileMtu == vpnConnectionConfiguration.shouldOverrideMobileMtu && Intrinsics.areEqual(this.apiAuthMode, vpnConnectionConfiguration.apiAuthMode) && this.shouldLoadBalanceRestrictByProtocol == vpnConnectionConfiguration.shouldLoadBalanceRestrictByProtocol && Intrinsics.areEqual(this.dns, vpnConnectionConfiguration.dns)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
