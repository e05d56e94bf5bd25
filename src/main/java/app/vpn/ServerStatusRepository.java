package app.vpn;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import app.model.VpnServer;
import app.usecase.servers.GetServers;
import app.usecase.update.UpdateServers;
import app.vpn.config.VpnMaintenance;

import kotlin.jvm.internal.Intrinsics;

public final class ServerStatusRepository {

    private final UpdateServers serverUpdater;

    @Inject
    public ServerStatusRepository(GetServers getServers,
        UpdateServers updateServers) {

        Intrinsics.checkNotNullParameter(getServers, "getServers");
        Intrinsics.checkNotNullParameter(updateServers, "updateServers");

        this.serverUpdater = updateServers;
    }

    /**
     * Builds a new server carrying only the five fields copied here, with scheduledMaintenance
     * replaced by forceFlag.
     */
    private final VpnServer buildServer(VpnServer server, boolean forceFlag) {

        VpnServer.Builder builder = VpnServer.builder();
        builder.name(server.getName());
        builder.ipAddress(server.getIpAddress());
        builder.hostname(server.getHostname());
        builder.country(server.getCountry());
        builder.maintenanceStart(server.getMaintenanceStart());
        builder.scheduledMaintenance(forceFlag);
        VpnServer vpnServer = builder.build();
        Intrinsics.checkNotNullExpressionValue(vpnServer, "Server.builder()\n       …                 .build()");
        return vpnServer;
    }

    /**
     * Fetch the updated maintenance status for the provided server.
     *
     * The server is updated first, then mapped to whether it is in an active maintenance period, an upcoming
     * maintenance period, or no maintenance period.
     *
     * @param server Server to check against
     *
     * @return Observable of the maintenance status paired with the given server
     */
    public final Observable<VpnMaintenance> observeStatus(VpnServer server) {

        Intrinsics.checkNotNullParameter(server, "server");
        // Seconds; maintenance starting within the next 6 hours flags the server
        long expiry = (System.currentTimeMillis() / 1000) + 21600L;
        // Seconds; maintenance starting within the next 2 hours counts as in maintenance
        long maintenanceTime = (System.currentTimeMillis() / 1000) + 7200L;
        // Both thresholds are fixed when observeStatus is called, not when the result is
        // subscribed to. maintenanceStart must be in epoch seconds. Example: now = 1,000,000 gives
        // expiry 1,021,600 and threshold 1,007,200. A start of 1,010,000 is flagged; if it is
        // still flagged after the update, it maps to UPCOMING_MAINTENANCE because it is not below
        // 1,007,200. A start of 1,005,000 maps to IN_MAINTENANCE.
        Observable<VpnMaintenance> observable = Observable.just(server).flatMap(new Func1<VpnServer, Observable<? extends VpnServer>>() {

            @Override
            public final Observable<? extends VpnServer> call(VpnServer vpnServer) {

                VpnServer it = vpnServer;
                Intrinsics.checkNotNullExpressionValue(it, "it");

                // A start of 0 is never flagged. The comparison is strict, so a start equal to
                // expiry is not flagged.
                boolean forceFlag = it.getMaintenanceStart() != 0 && it.getMaintenanceStart() < expiry;

                VpnServer updatedServer = buildServer(it, forceFlag);

                return serverUpdater.execute(updatedServer);
            }
        }).map(new MaintenanceStatusMapper(maintenanceTime, server));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(server)\n…      }\n                }");
        return observable;
    }
}
