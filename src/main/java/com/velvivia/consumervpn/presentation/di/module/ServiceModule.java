/*
 * Builds a ServersDataSource and a NotificationHelper with new from the collaborators passed in,
 * so each call yields a fresh object. Both take the application, notification center, token
 * refresh client, token store and account cache; only NotificationHelper also takes a
 * VpnConnectionHelper.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.datasource.common.NotificationHelper;
import com.velvivia.consumervpn.domain.datasource.common.ServersDataSource;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;

/**
 * The data sources of the support screen.
 */
public final class ServiceModule {

    /**
     * Package-private, so code in this package, such as the factory classes, can reach it; it
     * constructs a new ServersDataSource on every call.
     */
    ServersDataSource provideServersDataSource(NotificationCenter notificationCenter, Application application,
        TokenRefreshClient tokenRefreshClient, TokenStore tokenStore, AccountCache accountCache) {
        return new ServersDataSource(notificationCenter, application, tokenRefreshClient, tokenStore, accountCache);
    }

    /**
     * Argument order differs from provideServersDataSource: the application comes first here, and
     * the VPN connection helper sits between the token refresh client and the token store.
     */
    NotificationHelper provideNotificationHelper(Application application, NotificationCenter notificationCenter,
        TokenRefreshClient tokenRefreshClient, VpnConnectionHelper vpnConnectionHelper, TokenStore tokenStore,
        AccountCache accountCache) {
        return new NotificationHelper(application, notificationCenter, tokenRefreshClient, vpnConnectionHelper,
            tokenStore, accountCache);
    }
}
