/*
 * Supplies an OkHttpClient by resolving a builder from another provider and passing it, with the
 * stored module, to the static provideNetworkClient, which has NetworkModule call build(). Each
 * get() makes a new client from whatever builder the upstream provider returns at that time.
 */
package com.velvivia.consumervpn.presentation.di.module;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Provides OkHttpClient from NetworkModule.provideNetworkClient; each get() resolves its providers again and caches nothing.
 */
public final class NetworkModule_ProvideNetworkClientFactory implements Provider<OkHttpClient> {

    private final NetworkModule module;
    /**
     * Upstream builder source; its type matches the output of
     * ApplicationModule_ProvideNetworkConfigFactory.
     */
    private final Provider<OkHttpClient.Builder> networkConfigProvider;

    public NetworkModule_ProvideNetworkClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> networkConfigProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
    }

    public static NetworkModule_ProvideNetworkClientFactory create(NetworkModule module, Provider<OkHttpClient.Builder> networkConfigProvider) {
        return new NetworkModule_ProvideNetworkClientFactory(module, networkConfigProvider);
    }

    public static OkHttpClient provideNetworkClient(NetworkModule instance, OkHttpClient.Builder networkConfig) {
        return instance.provideNetworkClient(networkConfig);
    }

    @Override
    public OkHttpClient get() {
        return provideNetworkClient(module, networkConfigProvider.get());
    }
}
