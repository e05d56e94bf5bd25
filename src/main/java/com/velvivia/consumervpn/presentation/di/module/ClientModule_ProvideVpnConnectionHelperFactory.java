/*
 * Supplies a VpnConnectionHelper from ClientModule, built from an Application drawn from another
 * provider. get() resolves the Application, then calls the static provideVpnConnectionHelper with
 * it and the stored module. The module method uses new, so each call gives a fresh helper.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;

import javax.inject.Provider;

/**
 * Provides VpnConnectionHelper from ClientModule.provideVpnConnectionHelper; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideVpnConnectionHelperFactory implements Provider<VpnConnectionHelper> {

    private final ClientModule module;
    /**
     * Must provide an Application; a plain Context provider would not fit this type.
     */
    private final Provider<Application> applicationProvider;

    public ClientModule_ProvideVpnConnectionHelperFactory(ClientModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ClientModule_ProvideVpnConnectionHelperFactory create(ClientModule module, Provider<Application> applicationProvider) {
        return new ClientModule_ProvideVpnConnectionHelperFactory(module, applicationProvider);
    }

    /**
     * Static form for callers that already hold an Application.
     */
    public static VpnConnectionHelper provideVpnConnectionHelper(ClientModule instance, Application application) {
        return instance.provideVpnConnectionHelper(application);
    }

    @Override
    public VpnConnectionHelper get() {
        return provideVpnConnectionHelper(module, applicationProvider.get());
    }
}
