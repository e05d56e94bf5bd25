/*
 * Adapts WorkModule.provideSettingsRepository to a Provider. get() resolves the session cache, the
 * token store and the VPN connection, in that order, and passes them with the module to the static
 * provideSettingsRepository, which calls the module method. create mirrors the constructor, and
 * the static method builds a repository from values that are already resolved.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;

import javax.inject.Provider;

/**
 * Provides SettingsRepository from WorkModule.provideSettingsRepository; each get() resolves its providers again and caches nothing.
 */
public final class WorkModule_ProvideSettingsRepositoryFactory implements Provider<SettingsRepository> {

    private final WorkModule module;
    private final Provider<SessionCache> sessionCacheProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<VpnConnection> vpnConnectionProvider;

    public WorkModule_ProvideSettingsRepositoryFactory(WorkModule module, Provider<SessionCache> sessionCacheProvider, Provider<TokenStore> tokenStoreProvider, Provider<VpnConnection> vpnConnectionProvider) {
        this.module = module;
        this.sessionCacheProvider = sessionCacheProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.vpnConnectionProvider = vpnConnectionProvider;
    }

    public static WorkModule_ProvideSettingsRepositoryFactory create(WorkModule module, Provider<SessionCache> sessionCacheProvider, Provider<TokenStore> tokenStoreProvider, Provider<VpnConnection> vpnConnectionProvider) {
        return new WorkModule_ProvideSettingsRepositoryFactory(module, sessionCacheProvider, tokenStoreProvider, vpnConnectionProvider);
    }

    public static SettingsRepository provideSettingsRepository(WorkModule instance, SessionCache sessionCache, TokenStore tokenStore, VpnConnection vpnConnection) {
        return instance.provideSettingsRepository(sessionCache, tokenStore, vpnConnection);
    }

    @Override
    public SettingsRepository get() {
        // Each of the three providers is called once per get(). Two repositories receive the same
        // TokenStore or SessionCache only if these providers return a shared instance.
        return provideSettingsRepository(module, sessionCacheProvider.get(), tokenStoreProvider.get(), vpnConnectionProvider.get());
    }
}
