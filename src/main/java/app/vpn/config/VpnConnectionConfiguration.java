/*
 * Immutable holder of one connection's settings: credentials, server, remote id, connection
 * protocol with its settings and config text, WireGuard interface and peer, two notification
 * configs, DNS, split-tunnel apps, retry count, debug level and several flags. Instances come only
 * from the nested Builder, because the constructor is private and copies each builder value once
 * through the builder's getters. Nothing is validated at build time. The class defines no equals
 * or hashCode, so instances compare by identity.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.wireguard.api.model.Interface;
import com.cyvano.vpn.core.wireguard.api.model.Peer;

import java.util.ArrayList;
import java.util.List;

import app.connection.auth.CredentialsAuthentication;
import app.connection.notification.NotificationConfig;
import app.model.VpnConnectionProtocolInfo;
import app.model.VpnServer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements a class for storing VPN connection configuration.
 */
public final class VpnConnectionConfiguration
{
    /**
     * Each field mirrors a Builder field; a reference field whose setter was never called stays
     * null here, and there is no way to fill it afterwards.
     */
    private final CredentialsAuthentication credentials;
    private final VpnConnectionProtocol connectionProtocol;
    /**
     * Defaults to 3 unless setRetryCount ran; 0 or negative values pass through unchecked.
     */
    private final int retryCount;
    private final DnsSettings dns;
    private final NotificationConfig notificationConfiguration;
    private final int debugLevel;
    private final VpnConnectionProtocolInfo protocolSettings;
    private final String protocolConfig;
    private final String remoteId;
    private final VpnServer server;
    private final boolean shouldOverrideMobileMtu;
    /**
     * Never null: the Builder starts with an empty list, and its setter rejects null.
     */
    private final List<String> splitTunnelApps;
    private final NotificationConfig vpnRevokedNotification;
    private final Interface wireGuardInterface;
    private final Peer wireGuardPeer;
    private final boolean localLanAllowed;
    private final boolean scrambleOn;
    private final boolean reconnectOn;

    /**
     * Reads the builder once, so setter calls made on the same builder afterwards don't reach this
     * instance. The exception is the splitTunnelApps list: only its reference is copied, so edits
     * to the list itself remain visible.
     */
    private VpnConnectionConfiguration(Builder builder) {

        this.credentials = builder.getCredentials();
        this.server = builder.getServer();
        this.remoteId = builder.getRemoteId();
        this.reconnectOn = builder.isReconnectOn();
        this.scrambleOn = builder.isScrambleOn();
        this.debugLevel = builder.getDebugLevel();
        this.protocolConfig = builder.getProtocolConfig();
        this.protocolSettings = builder.getProtocolSettings();
        this.notificationConfiguration = builder.getNotificationConfiguration();
        this.connectionProtocol = builder.getConnectionProtocol();
        this.retryCount = builder.getRetryCount();
        this.splitTunnelApps = builder.getSplitTunnelApps();
        this.localLanAllowed = builder.isLocalLanAllowed();
        this.shouldOverrideMobileMtu = builder.getShouldOverrideMobileMtu();
        this.vpnRevokedNotification = builder.getVpnRevokedNotification();
        this.wireGuardInterface = builder.getWireGuardInterface();
        this.wireGuardPeer = builder.getWireGuardPeer();
        this.dns = builder.getDns();
    }

    public final VpnConnectionProtocol getConnectionProtocol() {

        return this.connectionProtocol;
    }

    public final CredentialsAuthentication getCredentials() {
        return this.credentials;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final DnsSettings getDns() {
        return this.dns;
    }

    public final NotificationConfig getNotificationConfiguration() {

        return this.notificationConfiguration;
    }

    public final int getDebugLevel() {

        return this.debugLevel;
    }

    public final VpnConnectionProtocolInfo getProtocolSettings() {

        return this.protocolSettings;
    }

    public final String getProtocolConfig() {

        return this.protocolConfig;
    }

    public final String getRemoteId() {

        return this.remoteId;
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

    public final NotificationConfig getVpnRevokedNotification() {

        return this.vpnRevokedNotification;
    }

    /**
     * Null unless setWireGuardInterface ran on the Builder; the same holds for the peer below.
     */
    public final Interface getWireGuardInterface() {

        return this.wireGuardInterface;
    }

    public final Peer getWireGuardPeer() {

        return this.wireGuardPeer;
    }

    public final boolean isLocalLanAllowed() {

        return this.localLanAllowed;
    }

    public final boolean isScrambleOn() {

        return this.scrambleOn;
    }

    public final boolean isReconnectOn() {

        return this.reconnectOn;
    }

    /**
     * Mutable builder with fluent setters that return this, so calls chain. Setters for reference
     * fields reject null through Intrinsics, so once set such a field can't be cleared; setters
     * for primitives accept any value. There is no synchronization. build can be called
     * repeatedly, and each call makes a new configuration from the builder's current values.
     */
    public final static class Builder {

        private CredentialsAuthentication credentials;
        private NotificationConfig notificationConfiguration;
        private int debugLevel;
        private VpnConnectionProtocolInfo protocolSettings;
        private String protocolConfig;
        private String remoteId;
        private boolean reconnectOn;
        private VpnServer server;
        private boolean scrambleOn;
        private boolean shouldOverrideMobileMtu;
        private NotificationConfig vpnRevokedNotification;
        private Interface wireGuardInterface;
        private Peer wireGuardPeer;
        private boolean localLanAllowed;
        private VpnConnectionProtocol connectionProtocol;
        private List<String> splitTunnelApps;
        private int retryCount;
        private DnsSettings dns;

        public Builder() {

            // These defaults apply when the caller never overrides them: the OPENVPN protocol, 3
            // retries, and an empty ArrayList so getSplitTunnelApps never returns null.
            this.connectionProtocol = VpnConnectionProtocol.OPENVPN;
            this.retryCount = 3;
            // Configurations built from one builder share this list until setSplitTunnelApps
            // replaces it, so adding to it after one build changes that earlier configuration too.
            this.splitTunnelApps = new ArrayList<>();
        }

        public final Builder setWireGuardInterface(Interface wireGuardClientInterface)
        {
            Intrinsics.checkNotNullParameter(wireGuardClientInterface, "wireGuardClientInterface");
            this.wireGuardInterface = wireGuardClientInterface;
            return this;
        }

        public final Builder setWireGuardPeer(Peer wireGuardClientPeer)
        {
            Intrinsics.checkNotNullParameter(wireGuardClientPeer, "wireGuardClientPeer");
            this.wireGuardPeer = wireGuardClientPeer;
            return this;
        }

        public final Builder setVpnRevokedNotification(NotificationConfig vpnRevokedNotification)
        {
            Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
            this.vpnRevokedNotification = vpnRevokedNotification;
            return this;
        }

        public final Builder setSplitTunnelApps(List<String> splitTunnelApps)
        {
            Intrinsics.checkNotNullParameter(splitTunnelApps, "splitTunnelApps");
            // Stores the caller's list itself, so the caller's later edits show in every
            // configuration built with it.
            this.splitTunnelApps = splitTunnelApps;
            return this;
        }

        public final Builder setShouldOverrideMobileMtu(boolean shouldOverrideMobileMtu)
        {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu;
            return this;
        }

        public final Builder setServer(VpnServer server) {
            Intrinsics.checkNotNullParameter(server, "server");
            this.server = server;
            return this;
        }

        public final Builder setReconnectOn(boolean value){
            this.reconnectOn = value;
            return this;
        }

        public final Builder setRemoteId(String remoteId) {
            // remoteId must be non-null here, whereas VpnConfiguration accepts a null remoteId.
            Intrinsics.checkNotNullParameter(remoteId, "remoteId");
            this.remoteId = remoteId;
            return this;
        }

        public final Builder setScrambleOn(boolean scrambleOn) {

            this.scrambleOn = scrambleOn;
            return this;
        }

        public final Builder setProtocolConfig(String protocolConfig) {
            Intrinsics.checkNotNullParameter(protocolConfig, "protocolConfig");
            this.protocolConfig = protocolConfig;
            return this;
        }

        public final Builder setProtocolSettings(VpnConnectionProtocolInfo protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            this.protocolSettings = protocol;
            return this;
        }

        public final Builder setDebugLevel(int debugLevel)
        {
            this.debugLevel = debugLevel;
            return this;
        }

        public final Builder setNotificationConfiguration(NotificationConfig notificationConfiguration)
        {
            Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
            this.notificationConfiguration = notificationConfiguration;
            return this;
        }

        public final Builder setCredentials(CredentialsAuthentication credentialsAuthentication){

            Intrinsics.checkNotNullParameter(credentialsAuthentication, "credentialsAuthentication");
            this.credentials = credentialsAuthentication;
            return this;
        }

        /**
         * No field is checked here; building without setServer or setCredentials yields a
         * configuration whose getServer or getCredentials returns null.
         */
        public final VpnConnectionConfiguration build() {
            return new VpnConnectionConfiguration(this);
        }

        public final Builder setConnectionProtocol(VpnConnectionProtocol connectionProtocol){
            Intrinsics.checkNotNullParameter(connectionProtocol, "connectionProtocol");
            this.connectionProtocol = connectionProtocol;
            return this;
        }

        /**
         * Replaces the default of 3 with any int, without a range check.
         */
        public final Builder setRetryCount(int retryCount){
            this.retryCount = retryCount;
            return this;
        }

        public final boolean isLocalLanAllowed() {

            return localLanAllowed;
        }

        public final Builder setLocalLanAllowed(boolean localLanAllowed) {

            this.localLanAllowed = localLanAllowed;
            return this;
        }

        public final Builder setDns(DnsSettings dns){

            // DNS stays null unless this runs, and this setter rejects null.
            Intrinsics.checkNotNullParameter(dns, "dns");
            this.dns = dns;
            return this;
        }

        /**
         * The private constructor reads these getters, so they return the current values,
         * including defaults for fields never set.
         */
        public final VpnConnectionProtocol getConnectionProtocol() {
            return this.connectionProtocol;
        }

        public final CredentialsAuthentication getCredentials() {
            return this.credentials;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }

        public final DnsSettings getDns() {
            return this.dns;
        }

        public final NotificationConfig getNotificationConfiguration() {

            return this.notificationConfiguration;
        }

        public final int getDebugLevel()
        {
            return this.debugLevel;
        }

        public final VpnConnectionProtocolInfo getProtocolSettings()
        {
            return this.protocolSettings;
        }

        public final String getProtocolConfig() {

            return this.protocolConfig;
        }

        public final boolean getShouldOverrideMobileMtu() {

            return this.shouldOverrideMobileMtu;
        }

        public final List<String> getSplitTunnelApps() {
            return this.splitTunnelApps;
        }

        public final NotificationConfig getVpnRevokedNotification() {
            return this.vpnRevokedNotification;
        }

        public final Interface getWireGuardInterface() {

            return this.wireGuardInterface;
        }

        public final Peer getWireGuardPeer() {

            return this.wireGuardPeer;
        }

        public final String getRemoteId() {

            return this.remoteId;
        }

        public final boolean isScrambleOn() {

            return this.scrambleOn;
        }

        public final boolean isReconnectOn() {

            return this.reconnectOn;
        }

        public final VpnServer getServer() {

            return this.server;
        }

    }

}
