/*
 * Adapts ServiceModule.provideServersDataSource to the Provider interface so a ServersDataSource
 * can be built on demand. The constructor stores the module together with five dependency
 * providers. get() draws one value from each of them, in this order: notification center,
 * application, token refresh client, token store, account cache. It hands those values and the
 * module to the static provideServersDataSource, which forwards them to the module's own method
 * and returns its result unchanged.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.datasource.common.ServersDataSource;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;

import javax.inject.Provider;

/**
 * Provides ServersDataSource from ServiceModule.provideServersDataSource; each get() resolves its providers again and caches nothing.
 */
public final class ServiceModule_ProvideServersDataSourceFactory implements Provider<ServersDataSource> {

    private final ServiceModule module;
    private final Provider<NotificationCenter> notificationCenterProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<TokenRefreshClient> tokenRefreshClientProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<AccountCache> accountCacheProvider;

    /**
     * Stores all six arguments exactly as given, with no null checks, so a null provider only
     * shows up as a NullPointerException when get() reaches it.
     */
    public ServiceModule_ProvideServersDataSourceFactory(ServiceModule module, Provider<NotificationCenter> notificationCenterProvider, Provider<Application> applicationProvider, Provider<TokenRefreshClient> tokenRefreshClientProvider, Provider<TokenStore> tokenStoreProvider, Provider<AccountCache> accountCacheProvider) {
        this.module = module;
        this.notificationCenterProvider = notificationCenterProvider;
        this.applicationProvider = applicationProvider;
        this.tokenRefreshClientProvider = tokenRefreshClientProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.accountCacheProvider = accountCacheProvider;
    }

    /**
     * Static equivalent of the constructor, for wiring code that builds factories without calling
     * new.
     */
    public static ServiceModule_ProvideServersDataSourceFactory create(ServiceModule module, Provider<NotificationCenter> notificationCenterProvider, Provider<Application> applicationProvider, Provider<TokenRefreshClient> tokenRefreshClientProvider, Provider<TokenStore> tokenStoreProvider, Provider<AccountCache> accountCacheProvider) {
        return new ServiceModule_ProvideServersDataSourceFactory(module, notificationCenterProvider, applicationProvider, tokenRefreshClientProvider, tokenStoreProvider, accountCacheProvider);
    }

    /**
     * Works without a factory instance: it forwards values that are already resolved straight to
     * the module, so whatever the module returns, null included, reaches the caller.
     */
    public static ServersDataSource provideServersDataSource(ServiceModule instance, NotificationCenter notificationCenter, Application application, TokenRefreshClient tokenRefreshClient, TokenStore tokenStore, AccountCache accountCache) {
        return instance.provideServersDataSource(notificationCenter, application, tokenRefreshClient, tokenStore, accountCache);
    }

    @Override
    public ServersDataSource get() {
        // Each provider's value goes into the matching parameter slot of provideServersDataSource,
        // and the calls run left to right, so the notification center is resolved first and the
        // account cache last.
        return provideServersDataSource(module, notificationCenterProvider.get(), applicationProvider.get(), tokenRefreshClientProvider.get(), tokenStoreProvider.get(), accountCacheProvider.get());
    }
}
