/*
 * Immutable value object describing one VPN setup: the server, remote id, port, protocol and
 * connection protocol, debug level, split-tunnel app list, several on/off flags, auth mode and
 * DNS. The constructor rejects null for every reference except remoteId and dns, and each field
 * has a plain getter. equals and hashCode cover all thirteen fields in the same order, so equal
 * instances always hash alike. toString prints every field, labelling localLanAllowed as
 * isLocalLanAllowed.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;

import java.util.List;

import app.model.VpnServer;

import kotlin.jvm.internal.Intrinsics;

public final class VpnConfiguration {

    private final VpnConnectionProtocol connectionProtocol;
    private final VpnPort port;
    private final VpnProtocol protocol;
    private final String remoteId;
    private final VpnServer server;
    private final boolean shouldOverrideMobileMtu;
    /**
     * The list reference is stored as given, so later changes to the caller's list show up in
     * getSplitTunnelApps, equals and hashCode.
     */
    private final List<String> splitTunnelApps;
    private final boolean localLanAllowed;
    private final boolean reconnectOn;
    private final boolean scrambleOn;
    private final int debugLevel;
    private final ApiAuthMode apiAuthMode;
    /**
     * DnsSettings defines no equals or hashCode, so two configurations holding separate
     * DnsSettings objects with the same address compare unequal and usually hash apart.
     */
    private final DnsSettings dns;

    /**
     * Unlike the other reference arguments, remoteId and dns are not null-checked. hashCode maps
     * a null in either to 0.
     */
    public VpnConfiguration(VpnServer server,
        String remoteId,
        boolean scrambleOn,
        boolean reconnectOn,
        VpnPort port,
        VpnProtocol protocol,
        VpnConnectionProtocol connectionProtocol,
        int debugLevel,
        List<String> splitTunnelApps,
        boolean localLanAllowed,
        boolean shouldOverrideMobileMtu,
        ApiAuthMode apiAuthMode,
        DnsSettings dns) {
        // Nulls fail here before any assignment, so the six checked fields are never null once an
        // instance exists.
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
        Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
        Intrinsics.checkNotNullParameter(apiAuthMode, "apiAuthMode");

        // Assignments keep constructor parameter order, which differs from field declaration
        // order; this has no effect on equality.
        this.server = server;
        this.remoteId = remoteId;
        this.scrambleOn = scrambleOn;
        this.reconnectOn = reconnectOn;
        this.port = port;
        this.protocol = protocol;
        this.connectionProtocol = connectionProtocol;
        this.debugLevel = debugLevel;
        this.splitTunnelApps = splitTunnelApps;
        this.localLanAllowed = localLanAllowed;
        this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
        this.apiAuthMode = apiAuthMode;
        this.dns = dns;
    }

    public final ApiAuthMode getApiAuthMode() {
        return this.apiAuthMode;
    }

    public final VpnConnectionProtocol getConnectionProtocol() {
        return this.connectionProtocol;
    }

    public final int getDebugLevel() {
        return this.debugLevel;
    }

    public final DnsSettings getDns() {
        return this.dns;
    }

    public final VpnPort getPort() {
        return this.port;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VpnConfiguration) {
                VpnConfiguration vpnConfiguration = (VpnConfiguration) other;

                // areEqual counts two nulls as equal, which can only happen for remoteId and dns.
                // splitTunnelApps is compared element by element in order, so the same apps listed
                // in a different order make the configurations unequal.
                if (Intrinsics.areEqual(this.server, vpnConfiguration.server)
                    && Intrinsics.areEqual(this.remoteId, vpnConfiguration.remoteId)
                    && this.scrambleOn == vpnConfiguration.scrambleOn
                    && this.reconnectOn == vpnConfiguration.reconnectOn
                    && Intrinsics.areEqual(this.port, vpnConfiguration.port)
                    && Intrinsics.areEqual(this.protocol, vpnConfiguration.protocol)
                    && Intrinsics.areEqual(this.connectionProtocol, vpnConfiguration.connectionProtocol)
                    && this.debugLevel == vpnConfiguration.debugLevel
                    && Intrinsics.areEqual(this.splitTunnelApps, vpnConfiguration.splitTunnelApps)
                    && this.localLanAllowed == vpnConfiguration.localLanAllowed
                    && this.shouldOverrideMobileMtu == vpnConfiguration.shouldOverrideMobileMtu
                    && Intrinsics.areEqual(this.apiAuthMode, vpnConfiguration.apiAuthMode)
                    && Intrinsics.areEqual(this.dns, vpnConfiguration.dns)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    public final VpnProtocol getProtocol() {
        return this.protocol;
    }

    public final boolean isReconnectOn() {
        return this.reconnectOn;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    @Override
    public int hashCode() {
        VpnServer server = this.server;
        int hashCode1 = (((server != null ? server.hashCode() : 0) * 31));

        String remoteId = this.remoteId;
        int hashCode2 = ((hashCode1 + (remoteId != null ? remoteId.hashCode() : 0)) * 31);

        boolean scrambleOn = this.scrambleOn;
        int hashCode3 = ((hashCode2 + (scrambleOn ? 1 : 0)) * 31);

        boolean reconnectOn = this.reconnectOn;
        int hashCode4 = ((hashCode3 + (reconnectOn ? 1 : 0)) * 31);

        VpnPort port = this.port;
        int hashCode5 = ((hashCode4 + (port != null ? port.hashCode() : 0)) * 31);

        VpnProtocol protocol = this.protocol;
        int hashCode6 = ((hashCode5 + (protocol != null ? protocol.hashCode() : 0)) * 31);

        VpnConnectionProtocol connectionProtocol = this.connectionProtocol;
        int hashCode7 = (hashCode6 + (connectionProtocol != null ? connectionProtocol.hashCode() : 0)) * 31;

        // debugLevel adds its raw int. A difference of 1 here is multiplied by 31 five times
        // before the return, changing the result by 31^5 = 28629151, with int wraparound.
        int hashCode8 = ((hashCode7 + this.debugLevel) * 31);

        List<String> splitTunnelApps = this.splitTunnelApps;
        int hashCode9 = (hashCode8 + (splitTunnelApps != null ? splitTunnelApps.hashCode() : 0)) * 31;

        boolean localLanAllowed = this.localLanAllowed;
        int hashCode10 = ((hashCode9 + (localLanAllowed ? 1 : 0)) * 31);

        boolean shouldOverrideMobileMtu = this.shouldOverrideMobileMtu;
        int hashCode11 = ((hashCode10 + (shouldOverrideMobileMtu ? 1 : 0)) * 31);

        ApiAuthMode apiAuthMode = this.apiAuthMode;
        // This step skips the *31; the return line applies it instead, so the chain keeps the
        // usual multiply-then-add pattern with dns as the last term.
        int hashCode12 = ((hashCode11 + (apiAuthMode != null ? apiAuthMode.hashCode() : 0)));

        DnsSettings dns = this.dns;
        return (hashCode12 * 31) + (dns != null ? dns.hashCode() : 0);
    }

    public final boolean isScrambleOn() {
        return this.scrambleOn;
    }

    public final VpnServer getServer() {
        return this.server;
    }

    public final boolean getShouldOverrideMobileMtu() {
        return this.shouldOverrideMobileMtu;
    }

    public final List<String> getSplitTunnelApps() {
        return this.splitTunnelApps;
    }

    public final boolean isLocalLanAllowed() {
        return this.localLanAllowed;
    }

    /**
     * The text includes the server, remoteId and the full app list, so its length grows with
     * splitTunnelApps.
     */
    @Override
    public String toString() {
        return "VpnConfiguration(server=" + this.server + ", remoteId=" + this.remoteId + ", scrambleOn=" + this.scrambleOn + ", reconnectOn=" + this.reconnectOn + ", port=" + this.port + ", protocol=" + this.protocol + ", connectionProtocol=" + this.connectionProtocol + ", debugLevel=" + this.debugLevel + ", splitTunnelApps=" + this.splitTunnelApps + ", isLocalLanAllowed=" + this.localLanAllowed + ", shouldOverrideMobileMtu=" + this.shouldOverrideMobileMtu + ", apiAuthMode=" + this.apiAuthMode + ", dns=" + this.dns + ")";
    }

}
