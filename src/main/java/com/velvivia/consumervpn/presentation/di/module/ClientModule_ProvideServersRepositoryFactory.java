/*
 * Supplies a ServersRepository by feeding ClientModule a Context and a WorkManager, each resolved
 * from its own provider. get() calls the context provider, then the work manager provider, left to
 * right, and passes both with the stored module to the static provideServersRepository. The module
 * method constructs with new, so every get() yields a separate repository.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import androidx.work.WorkManager;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;

import javax.inject.Provider;

/**
 * Provides ServersRepository from ClientModule.provideServersRepository; each get() resolves its providers again and caches nothing.
 */
public final class ClientModule_ProvideServersRepositoryFactory implements Provider<ServersRepository> {

    private final ClientModule module;
    private final Provider<Context> contextProvider;
    /**
     * Resolved second in get(); an exception here happens after the Context has already been
     * fetched.
     */
    private final Provider<WorkManager> workManagerProvider;

    public ClientModule_ProvideServersRepositoryFactory(ClientModule module, Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.workManagerProvider = workManagerProvider;
    }

    public static ClientModule_ProvideServersRepositoryFactory create(ClientModule module, Provider<Context> contextProvider, Provider<WorkManager> workManagerProvider) {
        return new ClientModule_ProvideServersRepositoryFactory(module, contextProvider, workManagerProvider);
    }

    public static ServersRepository provideServersRepository(ClientModule instance, Context context, WorkManager workManager) {
        return instance.provideServersRepository(context, workManager);
    }

    @Override
    public ServersRepository get() {
        return provideServersRepository(module, contextProvider.get(), workManagerProvider.get());
    }
}
