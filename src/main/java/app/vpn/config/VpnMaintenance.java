/*
 * Pairs a server with its maintenance status, both fixed at construction and returned as given,
 * null included; toString prints both through their own toString.
 */
package app.vpn.config;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;

import app.model.VpnServer;

/**
 * The maintenance status of a server.
 */
public final class VpnMaintenance {
    private final VpnMaintenanceStatus status;
    private final VpnServer server;

    public VpnMaintenance(VpnMaintenanceStatus status, VpnServer server) {
        this.status = status;
        this.server = server;
    }

    public final VpnMaintenanceStatus getStatus() {
        return status;
    }

    public final VpnServer getServer() {
        return server;
    }

    @Override
    public String toString() {
        return "VpnMaintenance(status=" + status + ", server=" + server + ")";
    }
}
