package com.velvivia.consumervpn.domain.datasource.common;

import android.app.Application;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;

/**
 * Server data for the support screen; the object graph hands it to ContactSupportPresenter.
 */
public final class ServersDataSource {

    public ServersDataSource(NotificationCenter notificationCenter, Application application, TokenRefreshClient tokenRefreshClient,
        TokenStore tokenStore, AccountCache accountCache) {
    }
}
