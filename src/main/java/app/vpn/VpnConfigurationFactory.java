package app.vpn;

import android.content.Context;

import javax.inject.Provider;

import app.usecase.fetch.Fetcher;
import app.vpn.config.ConnectionInfoUpdater;
import app.vpn.config.VpnConnector;

/**
 * Provider that assembles a new VpnManager from a Context, a ServerStatusRepository, a
 * VpnConnector, a Fetcher and a ConnectionInfoUpdater. create wraps the five providers. provide is
 * the static constructor call that get() delegates to, and it can also be used directly when the
 * dependencies are already at hand. No instance is cached, so each get() also calls get() on all
 * five providers.
 */
public final class VpnConfigurationFactory implements Provider<VpnManager> {

    private final Provider<Context> contextProvider;
    private final Provider<ServerStatusRepository> repositoryProvider;
    private final Provider<VpnConnector> settingsProvider;
    private final Provider<Fetcher> fetcherProvider;
    private final Provider<ConnectionInfoUpdater> protocolProvider;

    public VpnConfigurationFactory(Provider<Context> contextProvider, Provider<ServerStatusRepository> repositoryProvider,
        Provider<VpnConnector> settingsProvider, Provider<Fetcher> fetcherProvider,
        Provider<ConnectionInfoUpdater> protocolProvider) {

        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.fetcherProvider = fetcherProvider;
        this.protocolProvider = protocolProvider;
    }

    public static VpnConfigurationFactory create(Provider<Context> context, Provider<ServerStatusRepository> repository,
        Provider<VpnConnector> settings, Provider<Fetcher> fetcher,
        Provider<ConnectionInfoUpdater> protocol) {

        return new VpnConfigurationFactory(context, repository, settings, fetcher, protocol);
    }

    public static VpnManager provide(Context context, ServerStatusRepository repository,
        VpnConnector settings, Fetcher fetcher, ConnectionInfoUpdater protocol) {

        return new VpnManager(context, repository, settings, fetcher, protocol);
    }

    @Override
    public VpnManager get() {

        // Providers are queried in constructor argument order: context, repository, settings,
        // fetcher, protocol; if one throws, the later ones are not queried and no VpnManager is
        // built.
        return provide(contextProvider.get(), repositoryProvider.get(), settingsProvider.get(), fetcherProvider.get(), protocolProvider.get());
    }
}
