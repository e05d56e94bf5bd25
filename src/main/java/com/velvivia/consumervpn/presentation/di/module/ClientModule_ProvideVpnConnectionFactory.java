/*
 * Supplies a VpnConnection from ClientModule using a Context resolved from another provider. get()
 * fetches the Context and hands it, with the stored module, to the static provideVpnConnection.
 * The module method uses new, so each get() yields a distinct connection object.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;

import javax.inject.Provider;

/**
 * Provides VpnConnection from ClientModule.provideVpnConnection; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideVpnConnectionFactory implements Provider<VpnConnection> {

    private final ClientModule module;
    /**
     * Queried once per get() before the module is called.
     */
    private final Provider<Context> contextProvider;

    public ClientModule_ProvideVpnConnectionFactory(ClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClientModule_ProvideVpnConnectionFactory create(ClientModule module, Provider<Context> contextProvider) {
        return new ClientModule_ProvideVpnConnectionFactory(module, contextProvider);
    }

    public static VpnConnection provideVpnConnection(ClientModule instance, Context context) {
        return instance.provideVpnConnection(context);
    }

    @Override
    public VpnConnection get() {
        return provideVpnConnection(module, contextProvider.get());
    }
}
