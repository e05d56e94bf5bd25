/*
 * Supplies NotificationHelper by resolving six providers and passing the values through
 * ServiceModule.provideNotificationHelper, which constructs a new NotificationHelper on each call.
 * The constructor and create() store the module and the providers without resolving anything.
 * get() resolves the application, notification center, token refresh client, VPN connection
 * helper, token store and account cache in that order and hands them to the static helper. Because
 * the module method uses new, each get() yields a distinct NotificationHelper; whether its
 * dependencies are shared depends on their own providers.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.datasource.common.NotificationHelper;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;

import javax.inject.Provider;

/**
 * Provides NotificationHelper from ServiceModule.provideNotificationHelper; each get() resolves its providers again and caches nothing.
 */
public final class ServiceModule_ProvideNotificationHelperFactory implements Provider<NotificationHelper> {

    /**
     * ServiceModule instance whose provideNotificationHelper is invoked. The module has no fields,
     * so one instance can serve every call.
     */
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<NotificationCenter> notificationCenterProvider;
    private final Provider<TokenRefreshClient> tokenRefreshClientProvider;
    /**
     * Resolved fourth; this is the one input that NotificationHelper takes and ServersDataSource
     * does not.
     */
    private final Provider<VpnConnectionHelper> vpnConnectionHelperProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<AccountCache> accountCacheProvider;

    public ServiceModule_ProvideNotificationHelperFactory(ServiceModule module, Provider<Application> applicationProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<TokenRefreshClient> tokenRefreshClientProvider, Provider<VpnConnectionHelper> vpnConnectionHelperProvider, Provider<TokenStore> tokenStoreProvider, Provider<AccountCache> accountCacheProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.tokenRefreshClientProvider = tokenRefreshClientProvider;
        this.vpnConnectionHelperProvider = vpnConnectionHelperProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.accountCacheProvider = accountCacheProvider;
    }

    /**
     * Static alternative to the constructor with identical arguments.
     */
    public static ServiceModule_ProvideNotificationHelperFactory create(ServiceModule module, Provider<Application> applicationProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<TokenRefreshClient> tokenRefreshClientProvider, Provider<VpnConnectionHelper> vpnConnectionHelperProvider, Provider<TokenStore> tokenStoreProvider, Provider<AccountCache> accountCacheProvider) {
        return new ServiceModule_ProvideNotificationHelperFactory(module, applicationProvider, notificationCenterProvider, tokenRefreshClientProvider, vpnConnectionHelperProvider, tokenStoreProvider, accountCacheProvider);
    }

    public static NotificationHelper provideNotificationHelper(ServiceModule instance, Application application, NotificationCenter notificationCenter, TokenRefreshClient tokenRefreshClient, VpnConnectionHelper vpnConnectionHelper, TokenStore tokenStore, AccountCache accountCache) {
        // Forwards the values positionally, in the module method's parameter order.
        return instance.provideNotificationHelper(application, notificationCenter, tokenRefreshClient, vpnConnectionHelper, tokenStore, accountCache);
    }

    @Override
    public NotificationHelper get() {
        // An exception from any provider stops resolution at that point, and no NotificationHelper
        // is created.
        return provideNotificationHelper(module, applicationProvider.get(), notificationCenterProvider.get(), tokenRefreshClientProvider.get(), vpnConnectionHelperProvider.get(), tokenStoreProvider.get(), accountCacheProvider.get());
    }
}
