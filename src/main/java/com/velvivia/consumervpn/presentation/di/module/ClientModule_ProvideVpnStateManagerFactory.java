/*
 * Supplies a VpnStateManager from ClientModule, given a Context and a NotificationDispatcher, each
 * from its own provider. get() resolves the context first and the dispatcher second, then passes
 * both with the stored module to the static provideVpnStateManager. Since the module method uses
 * new, every get() creates a separate manager, paired with whatever dispatcher its provider
 * returned at that moment.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;

import javax.inject.Provider;

/**
 * Provides VpnStateManager from ClientModule.provideVpnStateManager; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideVpnStateManagerFactory implements Provider<VpnStateManager> {

    private final ClientModule module;
    private final Provider<Context> contextProvider;
    /**
     * Its type matches what ApplicationModule's dispatcher factory supplies; it is resolved after
     * the context.
     */
    private final Provider<NotificationDispatcher> notificationDispatcherProvider;

    public ClientModule_ProvideVpnStateManagerFactory(ClientModule module, Provider<Context> contextProvider, Provider<NotificationDispatcher> notificationDispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
    }

    public static ClientModule_ProvideVpnStateManagerFactory create(ClientModule module, Provider<Context> contextProvider, Provider<NotificationDispatcher> notificationDispatcherProvider) {
        return new ClientModule_ProvideVpnStateManagerFactory(module, contextProvider, notificationDispatcherProvider);
    }

    /**
     * Argument order must match the module method: context, then dispatcher.
     */
    public static VpnStateManager provideVpnStateManager(ClientModule instance, Context context, NotificationDispatcher notificationDispatcher) {
        return instance.provideVpnStateManager(context, notificationDispatcher);
    }

    @Override
    public VpnStateManager get() {
        return provideVpnStateManager(module, contextProvider.get(), notificationDispatcherProvider.get());
    }
}
