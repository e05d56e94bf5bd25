/*
 * Supplies a TokenRefresher from ClientModule, given a Context and a WorkManager taken from
 * separate providers. In get() the Context is resolved first, then the WorkManager, and both go
 * with the stored module to the static provideTokenRefresher. The module method builds with new,
 * so repeated get() calls produce distinct refreshers.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import androidx.work.WorkManager;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;

import javax.inject.Provider;

/**
 * Provides TokenRefresher from ClientModule.provideTokenRefresher; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideTokenRefresherFactory implements Provider<TokenRefresher> {

    private final ClientModule module;
    private final Provider<Context> contextProvider;
    /**
     * Resolved after the context provider on each get().
     */
    private final Provider<WorkManager> workManagerProvider;

    public ClientModule_ProvideTokenRefresherFactory(ClientModule module, Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.workManagerProvider = workManagerProvider;
    }

    public static ClientModule_ProvideTokenRefresherFactory create(ClientModule module, Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider) {
        return new ClientModule_ProvideTokenRefresherFactory(module, contextProvider, workManagerProvider);
    }

    /**
     * Argument order follows the module method: context, then work manager.
     */
    public static TokenRefresher provideTokenRefresher(ClientModule instance, Context context, WorkManager workManager) {
        return instance.provideTokenRefresher(context, workManager);
    }

    @Override
    public TokenRefresher get() {
        return provideTokenRefresher(module, contextProvider.get(), workManagerProvider.get());
    }
}
