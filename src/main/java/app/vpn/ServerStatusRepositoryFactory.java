package app.vpn;

import javax.inject.Provider;

import app.usecase.servers.GetServers;
import app.usecase.update.UpdateServers;

/**
 * Provider that builds a fresh ServerStatusRepository on every get(), pulling one GetServers and
 * one UpdateServers from its two providers; nothing is cached, so repeated calls return distinct
 * instances.
 */
public final class ServerStatusRepositoryFactory implements Provider<ServerStatusRepository> {

    private final Provider<GetServers> repositoryProvider;
    private final Provider<UpdateServers> updaterProvider;

    public ServerStatusRepositoryFactory(Provider<GetServers> repositoryProvider,
        Provider<UpdateServers> updaterProvider) {

        this.repositoryProvider = repositoryProvider;
        this.updaterProvider = updaterProvider;
    }

    public static ServerStatusRepositoryFactory create(Provider<GetServers> repository,
        Provider<UpdateServers> updater) {

        return new ServerStatusRepositoryFactory(repository, updater);
    }

    /**
     * ServerStatusRepository null-checks getServers but keeps only the updater.
     */
    public static ServerStatusRepository provide(GetServers getServers, UpdateServers updateServers) {

        return new ServerStatusRepository(getServers, updateServers);
    }

    @Override
    public ServerStatusRepository get() {

        return provide(repositoryProvider.get(), updaterProvider.get());
    }
}
