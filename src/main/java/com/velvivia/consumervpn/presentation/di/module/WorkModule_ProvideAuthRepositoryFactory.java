/*
 * Adapts WorkModule.provideAuthRepository to a Provider. get() resolves the account cache and then
 * the server repository, and passes both with the module to the static provideAuthRepository,
 * which calls the module method. create mirrors the constructor, and the static method builds a
 * repository without a factory instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;

import javax.inject.Provider;

/**
 * Provides AuthRepository from WorkModule.provideAuthRepository; each get() resolves its providers again and caches nothing.
 */
public final class WorkModule_ProvideAuthRepositoryFactory implements Provider<AuthRepository> {

    private final WorkModule module;
    private final Provider<AccountCache> accountCacheProvider;
    private final Provider<ServersRepository> serversRepositoryProvider;

    public WorkModule_ProvideAuthRepositoryFactory(WorkModule module, Provider<AccountCache> accountCacheProvider, Provider<ServersRepository> serversRepositoryProvider) {
        this.module = module;
        this.accountCacheProvider = accountCacheProvider;
        this.serversRepositoryProvider = serversRepositoryProvider;
    }

    public static WorkModule_ProvideAuthRepositoryFactory create(WorkModule module, Provider<AccountCache> accountCacheProvider, Provider<ServersRepository> serversRepositoryProvider) {
        return new WorkModule_ProvideAuthRepositoryFactory(module, accountCacheProvider, serversRepositoryProvider);
    }

    public static AuthRepository provideAuthRepository(WorkModule instance, AccountCache accountCache, ServersRepository serversRepository) {
        return instance.provideAuthRepository(accountCache, serversRepository);
    }

    @Override
    public AuthRepository get() {
        // The account cache provider runs before the server repository provider, matching the
        // order of the module method's parameters.
        return provideAuthRepository(module, accountCacheProvider.get(), serversRepositoryProvider.get());
    }
}
