/*
 * Keeps no state and has no methods: the constructor takes its six arguments and stores none of
 * them, so building one only needs each of those objects to be available.
 */
package com.velvivia.consumervpn.domain.datasource.common;

import android.app.Application;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;

/**
 * Notification data for the support screen; the object graph hands it to ContactSupportPresenter.
 */
public final class NotificationHelper {

    public NotificationHelper(Application application, NotificationCenter notificationCenter, TokenRefreshClient tokenRefreshClient,
        VpnConnectionHelper vpnConnectionHelper, TokenStore tokenStore, AccountCache accountCache) {
    }
}
