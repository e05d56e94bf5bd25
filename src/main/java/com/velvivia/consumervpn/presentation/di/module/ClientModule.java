/*
 * Constructs the VPN gateway objects, each with new on every call, from Android context objects
 * and, for some, a WorkManager or a NotificationDispatcher. The class has no fields, so its
 * methods share no state, and each object gets only what its method's parameters pass in.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;

import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;

/**
 * The clients and gateways.
 */
public final class ClientModule {

    /**
     * The only gateway here that receives a NotificationDispatcher.
     */
    VpnStateManager provideVpnStateManager(Context context, NotificationDispatcher notificationDispatcher) {
        return new VpnStateManager(context, notificationDispatcher);
    }

    ServersRefreshClient provideServersRefreshClient(Context context) {
        return new ServersRefreshClient(context);
    }

    /**
     * Takes both a Context and a WorkManager, like provideTokenRefresher.
     */
    ServersRepository provideServersRepository(Context context, WorkManager workManager) {
        return new ServersRepository(context, workManager);
    }

    TokenRefresher provideTokenRefresher(Context context, WorkManager workManager) {
        return new TokenRefresher(context, workManager);
    }

    /**
     * Needs only a Context; a new VpnConnection is made on each call.
     */
    VpnConnection provideVpnConnection(Context context) {
        return new VpnConnection(context);
    }

    /**
     * This method and provideVpnConnectionHelper take an Application rather than a plain Context.
     */
    TokenRefreshClient provideTokenRefreshClient(Application application) {
        return new TokenRefreshClient(application);
    }

    VpnConnectionHelper provideVpnConnectionHelper(Application application) {
        return new VpnConnectionHelper(application);
    }
}
