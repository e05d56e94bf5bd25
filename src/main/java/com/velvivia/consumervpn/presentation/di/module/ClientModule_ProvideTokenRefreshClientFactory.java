/*
 * Supplies a TokenRefreshClient from ClientModule using an Application drawn from another
 * provider. get() resolves the Application, then calls the static provideTokenRefreshClient with
 * it and the stored module. Because the module method uses new, each call returns a fresh client.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;

import javax.inject.Provider;

/**
 * Provides TokenRefreshClient from ClientModule.provideTokenRefreshClient; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideTokenRefreshClientFactory implements Provider<TokenRefreshClient> {

    private final ClientModule module;
    /**
     * Requires an Application, not a plain Context, to match the module method's parameter.
     */
    private final Provider<Application> applicationProvider;

    public ClientModule_ProvideTokenRefreshClientFactory(ClientModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ClientModule_ProvideTokenRefreshClientFactory create(ClientModule module, Provider<Application> applicationProvider) {
        return new ClientModule_ProvideTokenRefreshClientFactory(module, applicationProvider);
    }

    /**
     * Static form that works without a factory instance.
     */
    public static TokenRefreshClient provideTokenRefreshClient(ClientModule instance, Application application) {
        return instance.provideTokenRefreshClient(application);
    }

    @Override
    public TokenRefreshClient get() {
        return provideTokenRefreshClient(module, applicationProvider.get());
    }
}
