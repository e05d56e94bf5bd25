/*
 * Builds the repositories from the caches and gateway objects. UserRepository and
 * SettingsRepository are themselves inputs to VpnManager, so a container has to create both of
 * them before VpnManager. AuthRepository and AnalyticsReporter each need only one or two of the
 * lower-level objects.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;
import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

/**
 * The repositories.
 */
public final class WorkModule {

    /**
     * Combines all three caches with the server refresh client, the server repository and the
     * token refresher, passing them in this same order.
     */
    UserRepository provideUserRepository(AccountCache accountCache, SessionCache sessionCache, TokenStore tokenStore,
        ServersRefreshClient serversRefreshClient, ServersRepository serversRepository, TokenRefresher tokenRefresher) {
        return new UserRepository(accountCache, sessionCache, tokenStore, serversRefreshClient, serversRepository,
            tokenRefresher);
    }

    SettingsRepository provideSettingsRepository(SessionCache sessionCache, TokenStore tokenStore,
        VpnConnection vpnConnection) {
        return new SettingsRepository(sessionCache, tokenStore, vpnConnection);
    }

    /**
     * Depends on two repositories built in this module, so it sits at the top of the module's
     * dependency chain.
     */
    VpnManager provideVpnManager(VpnStateManager vpnStateManager, UserRepository userRepository,
        SettingsRepository settingsRepository) {
        return new VpnManager(vpnStateManager, userRepository, settingsRepository);
    }

    /**
     * Needs only the account cache and the server repository, with no token or session state.
     */
    AuthRepository provideAuthRepository(AccountCache accountCache, ServersRepository serversRepository) {
        return new AuthRepository(accountCache, serversRepository);
    }

    /**
     * Its only dependency is the token refresher.
     */
    AnalyticsReporter provideAnalyticsReporter(TokenRefresher tokenRefresher) {
        return new AnalyticsReporter(tokenRefresher);
    }
}
