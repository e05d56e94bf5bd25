/*
 * Builds a VPN configuration from the stored settings, the user's credentials and a chosen server,
 * then starts or stops the connection through the VPN manager that vpnStateManager gives. State
 * queries and the server list pass straight through from vpnStateManager. The selected server name
 * is read and written through SettingsRepository, and connectionServer resolves it against the
 * current server list every time connect runs.
 */
package com.velvivia.consumervpn.domain.repository.vpn;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.model.TransportProtocol;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.mapping.VpnMappersKt;

import java.util.ArrayList;
import java.util.List;

import app.model.VpnServer;
import app.vpn.config.ConnectionConfiguration;
import app.vpn.config.VpnConfiguration;
import rx.Observable;

/**
 * Connects the VPN to the selected server with the stored settings and the user's VPN credentials.
 * No selected server means the fastest: the first server without a scheduled maintenance.
 */
public final class VpnManager {

    /**
     * Passed unchanged into every VpnConfiguration that connect builds.
     */
    private static final int DEBUG_LEVEL = 3;

    private final VpnStateManager vpnStateManager;
    private final UserRepository userRepository;
    private final SettingsRepository settingsRepository;

    public VpnManager(VpnStateManager vpnStateManager, UserRepository userRepository,
        SettingsRepository settingsRepository) {
        this.vpnStateManager = vpnStateManager;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
    }

    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 error.
     */
    public Observable<Integer> observeVpnState() {
        return vpnStateManager.getVpnManager().observeVpnState();
    }

    /**
     * The string resource of the state's detailed label.
     */
    public Observable<Integer> observeDetailedState() {
        return vpnStateManager.getVpnManager().observeDetailedState();
    }

    public boolean isDisconnected() {
        return vpnStateManager.getVpnManager().isDisconnected();
    }

    /**
     * Settings and credentials are read fresh on each call, so anything saved since the last
     * connect takes effect.
     */
    public Observable<Boolean> connect() {
        Settings settings = settingsRepository.getSettings();
        VpnCredentials credentials = userRepository.getVpnCredentials();
        // TCP maps to PROTOCOL_TCP, and UDP, the only other value, maps to PROTOCOL_UDP. The port
        // number is copied from settings, for example the default 443. The VPN protocol goes
        // through VpnMappersKt.toVpnConnectionProtocol.
        VpnConfiguration configuration = new VpnConfiguration(connectionServer(), null, settings.getScramble(),
            settings.getReconnect(), new VpnPort(settings.getPort().getPort()),
            settings.getProtocol() == TransportProtocol.TCP ? VpnProtocol.PROTOCOL_TCP : VpnProtocol.PROTOCOL_UDP,
            VpnMappersKt.toVpnConnectionProtocol(settings.getVpnProtocol()).getProtocol(), DEBUG_LEVEL,
            new ArrayList<>(), false, false, ApiAuthMode.USERNAME_PASSWORD_AUTH, null);
        // Wraps the configuration with the connection and revoked notifications and with login
        // credentials built from the stored username and password. Credentials must already be
        // stored, since no null check guards them.
        return vpnStateManager.getVpnManager().connect(new ConnectionConfiguration(configuration,
            vpnStateManager.connectionNotification(),
            new LoginCredentials(credentials.getUsername(), credentials.getPassword()),
            vpnStateManager.revokedNotification()));
    }

    public Observable<Boolean> disconnect() {
        return vpnStateManager.getVpnManager().disconnect();
    }

    /**
     * Names come in the order getServers returns, the same order connectionServer scans.
     */
    public List<String> getServerNames() {
        List<String> names = new ArrayList<>();
        for (VpnServer server : vpnStateManager.getServers()) {
            names.add(server.getName());
        }
        return names;
    }

    /**
     * Null when the fastest server is selected.
     */
    public String getSelectedServer() {
        return settingsRepository.getSelectedServer();
    }

    /**
     * Passing null returns to the fastest-server rule in connectionServer.
     */
    public void selectServer(String name) {
        settingsRepository.setSelectedServer(name);
    }

    /**
     * The first match wins. With a name selected, that is the first server with that name. With
     * none selected, it is the first server not under maintenance. For example, with servers A
     * (maintenance) and B and nothing selected, B is returned.
     */
    private VpnServer connectionServer() {
        List<VpnServer> servers = vpnStateManager.getServers();
        String selected = getSelectedServer();
        for (VpnServer server : servers) {
            if (selected == null ? !server.isScheduledMaintenance() : server.getName().equals(selected)) {
                return server;
            }
        }
        // Reached when nothing matches, such as when the selected name is missing or every server
        // is in maintenance; in the A and B example with both in maintenance, A comes back. The
        // list must be non-empty, or get(0) throws.
        return servers.get(0);
    }
}
