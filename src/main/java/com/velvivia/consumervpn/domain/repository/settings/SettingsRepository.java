/*
 * Reads and writes the VPN settings and the selected server name through the session cache. When
 * the cache holds no settings it hands back fixed defaults.
 */
package com.velvivia.consumervpn.domain.repository.settings;

import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;
import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.TransportProtocol;
import com.velvivia.consumervpn.domain.model.VpnProtocol;
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings;

/**
 * Keeps the VPN settings the settings screen changes.
 */
public final class SettingsRepository {

    /**
     * Used when nothing is saved: reconnect on, scramble off, OpenVPN over UDP, no startup
     * connection and port 443.
     */
    private static final Settings DEFAULT_SETTINGS = new Settings(true, false, VpnProtocol.OPENVPN,
        TransportProtocol.UDP, Settings.StartupOption.NONE, new Port(443));

    private final SessionCache sessionCache;

    public SettingsRepository(SessionCache sessionCache, TokenStore tokenStore, VpnConnection vpnConnection) {
        this.sessionCache = sessionCache;
    }

    /**
     * Falls back to DEFAULT_SETTINGS when the cache returns null, so VpnManager.connect always
     * gets a Settings object to read.
     */
    public Settings getSettings() {
        Settings settings = sessionCache.getSettings();
        return settings != null ? settings : DEFAULT_SETTINGS;
    }

    public void saveSettings(Settings settings) {
        sessionCache.saveSettings(settings);
    }

    /**
     * The name of the server the user selected; null for the fastest.
     */
    public String getSelectedServer() {
        return sessionCache.getSelectedServer();
    }

    /**
     * A null name makes VpnManager.connectionServer pick the first server that is not under
     * scheduled maintenance.
     */
    public void setSelectedServer(String name) {
        sessionCache.setSelectedServer(name);
    }
}
