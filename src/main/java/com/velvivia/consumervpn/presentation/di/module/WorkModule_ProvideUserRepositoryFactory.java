/*
 * Adapts WorkModule.provideUserRepository to a Provider. Of the factories in this module it has
 * the largest input set: three caches and three gateway objects. get() resolves them in the order
 * account cache, session cache, token store, server refresh client, server repository, token
 * refresher, and passes them with the module to the static provideUserRepository, which calls the
 * module method. create and the static method let wiring code skip the constructor or the factory
 * instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;

import javax.inject.Provider;

/**
 * Provides UserRepository from WorkModule.provideUserRepository; each get() resolves its providers again and caches nothing.
 */
public final class WorkModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {

    private final WorkModule module;
    private final Provider<AccountCache> accountCacheProvider;
    private final Provider<SessionCache> sessionCacheProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<ServersRefreshClient> serversRefreshClientProvider;
    private final Provider<ServersRepository> serversRepositoryProvider;
    private final Provider<TokenRefresher> tokenRefresherProvider;

    /**
     * The constructor only stores its arguments and resolves nothing, so it can be built before
     * any of the six dependencies exist; they are first needed when get() runs.
     */
    public WorkModule_ProvideUserRepositoryFactory(WorkModule module, Provider<AccountCache> accountCacheProvider, Provider<SessionCache> sessionCacheProvider, Provider<TokenStore> tokenStoreProvider, Provider<ServersRefreshClient> serversRefreshClientProvider, Provider<ServersRepository> serversRepositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        this.module = module;
        this.accountCacheProvider = accountCacheProvider;
        this.sessionCacheProvider = sessionCacheProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.serversRefreshClientProvider = serversRefreshClientProvider;
        this.serversRepositoryProvider = serversRepositoryProvider;
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    public static WorkModule_ProvideUserRepositoryFactory create(WorkModule module, Provider<AccountCache> accountCacheProvider, Provider<SessionCache> sessionCacheProvider, Provider<TokenStore> tokenStoreProvider, Provider<ServersRefreshClient> serversRefreshClientProvider, Provider<ServersRepository> serversRepositoryProvider, Provider<TokenRefresher> tokenRefresherProvider) {
        return new WorkModule_ProvideUserRepositoryFactory(module, accountCacheProvider, sessionCacheProvider, tokenStoreProvider, serversRefreshClientProvider, serversRepositoryProvider, tokenRefresherProvider);
    }

    public static UserRepository provideUserRepository(WorkModule instance, AccountCache accountCache, SessionCache sessionCache, TokenStore tokenStore, ServersRefreshClient serversRefreshClient, ServersRepository serversRepository, TokenRefresher tokenRefresher) {
        return instance.provideUserRepository(accountCache, sessionCache, tokenStore, serversRefreshClient, serversRepository, tokenRefresher);
    }

    @Override
    public UserRepository get() {
        // All six providers run on each call. Because this factory caches nothing, a VpnManager
        // factory that calls it builds a new UserRepository each time, unless the provider handed
        // to that factory caches.
        return provideUserRepository(module, accountCacheProvider.get(), sessionCacheProvider.get(), tokenStoreProvider.get(), serversRefreshClientProvider.get(), serversRepositoryProvider.get(), tokenRefresherProvider.get());
    }
}
