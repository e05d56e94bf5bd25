/*
 * Turns a server emitted by the update stream into a VpnMaintenance. A server with no scheduled
 * maintenance gives ACTIVE. A scheduled start below the threshold gives IN_MAINTENANCE; any other
 * scheduled start gives UPCOMING_MAINTENANCE. The status is always paired with the server given at
 * construction, not the emitted one.
 */
package app.vpn;

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;

import app.model.VpnServer;
import app.vpn.config.VpnMaintenance;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

/*package*/ final class MaintenanceStatusMapper implements Func1<VpnServer, VpnMaintenance> {

    final long maintenanceDurationThreshold;
    final VpnServer server;

    MaintenanceStatusMapper(long threshold, VpnServer server) {
        this.maintenanceDurationThreshold = threshold;
        this.server = server;
    }

    @Override
    public final VpnMaintenance call(VpnServer vpnServer) {
        VpnServer it = vpnServer;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.isScheduledMaintenance()) {
            // ServerStatusRepository passes now plus 7200 seconds as the threshold, so a start at
            // now+3600 is IN_MAINTENANCE and a start at now+9000 is UPCOMING_MAINTENANCE.
            if (it.getMaintenanceStart() < this.maintenanceDurationThreshold) {
                return new VpnMaintenance(VpnMaintenanceStatus.IN_MAINTENANCE, this.server);
            }
            return new VpnMaintenance(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, this.server);
        }
        return new VpnMaintenance(VpnMaintenanceStatus.ACTIVE, this.server);
    }
}
