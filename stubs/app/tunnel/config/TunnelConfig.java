// Stand-in for the tunnel configuration the WireGuard backend is handed (WireGuard's
// com.wireguard.config.Config): the interface and peers of one tunnel.
package app.tunnel.config;

import app.wireguard.WireGuardSettings;

public class TunnelConfig {
    private final WireGuardSettings settings;

    public TunnelConfig(WireGuardSettings settings) {
        this.settings = settings;
    }

    public WireGuardSettings getSettings() {
        return settings;
    }
}
