/*
 * Supplies a ServersRefreshClient by calling ClientModule with a Context resolved from another
 * provider. get() fetches the Context first, then passes it and the stored module to the static
 * provideServersRefreshClient. Because the module method always uses new, each get() returns a
 * distinct client.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;

import javax.inject.Provider;

/**
 * Provides ServersRefreshClient from ClientModule.provideServersRefreshClient; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideServersRefreshClientFactory implements Provider<ServersRefreshClient> {

    private final ClientModule module;
    /**
     * Source of the Context; queried on each get().
     */
    private final Provider<Context> contextProvider;

    public ClientModule_ProvideServersRefreshClientFactory(ClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClientModule_ProvideServersRefreshClientFactory create(ClientModule module, Provider<Context> contextProvider) {
        return new ClientModule_ProvideServersRefreshClientFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context.
     */
    public static ServersRefreshClient provideServersRefreshClient(ClientModule instance, Context context) {
        return instance.provideServersRefreshClient(context);
    }

    @Override
    public ServersRefreshClient get() {
        return provideServersRefreshClient(module, contextProvider.get());
    }
}
