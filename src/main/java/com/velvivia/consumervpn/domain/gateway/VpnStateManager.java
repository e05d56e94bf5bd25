/*
 * Creates the process-wide VpnManager on first request and reads the server list, both from one
 * ServerStore loaded lazily and kept in a static field. It also builds the two notification
 * configs from this instance's dispatcher and context. The VpnManager is wired from that store, a
 * VpnConnector and a ConnectionInfoUpdater whose geolocation fetcher gets its URL from
 * IpGeoUrlSetting.
 */
package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcherFactory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponseUpdaterFactory;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUrlSetting;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;

import java.util.List;

import app.connection.notification.NotificationConfig;
import app.data.store.ServerStore;
import app.model.VpnServer;
import app.usecase.fetch.Fetcher;
import app.usecase.servers.GetServers;
import app.usecase.update.UpdateServers;
import app.vpn.ServerStatusRepositoryFactory;
import app.vpn.VpnConfigurationFactory;
import app.vpn.VpnManager;
import app.vpn.config.ConnectionInfoUpdater;
import app.vpn.config.VpnConnector;
import okhttp3.OkHttpClient;
import sdk.core.http.api.ApiRequest;
import sdk.core.http.api.GetConfiguration;
import sdk.core.vpn.info.model.GeoInfo;

/**
 * Holds the app's one VPN connection manager and the VPN SDK's servers, with the notifications the
 * connection posts.
 */
public final class VpnStateManager {

    private static ServerStore serverStore;
    /**
     * Static, so every instance shares it, and it is built with the context of whichever instance
     * asks first; contexts passed to later instances never reach it.
     */
    private static VpnManager vpnManager;

    private final Context context;
    private final NotificationDispatcher notificationDispatcher;

    public VpnStateManager(Context context, NotificationDispatcher notificationDispatcher) {
        this.context = context;
        this.notificationDispatcher = notificationDispatcher;
    }

    /**
     * One for the process, though the object graph makes a state manager for each user.
     */
    public VpnManager getVpnManager() {
        // Locks the same monitor as the static synchronized getServerStore, so the nested call
        // below re-enters the lock rather than blocking, and two threads can't both find null and
        // build two managers.
        synchronized (VpnStateManager.class) {
            if (vpnManager == null) {
                ServerStore store = getServerStore();
                vpnManager = VpnConfigurationFactory.provide(context,
                    ServerStatusRepositoryFactory.provide(new GetServers(store), new UpdateServers(store)),
                    new VpnConnector(context), new Fetcher(store),
                    new ConnectionInfoUpdater(IpGeoFetcherFactory.newInstance(new GetConfiguration<>(new IpGeoUrlSetting()),
                        new ApiRequest<>(new OkHttpClient()), IpGeoResponseUpdaterFactory.newInstance(new GeoInfo()))));
            }
            return vpnManager;
        }
    }

    public List<VpnServer> getServers() {
        return getServerStore().getServers();
    }

    public NotificationConfig connectionNotification() {
        return notificationDispatcher.connectionNotification(context);
    }

    public NotificationConfig revokedNotification() {
        return notificationDispatcher.revokedNotification(context);
    }

    private static synchronized ServerStore getServerStore() {
        if (serverStore == null) {
            // If load throws, the field stays null and the next call tries again.
            serverStore = ServerStore.load();
        }
        return serverStore;
    }
}
