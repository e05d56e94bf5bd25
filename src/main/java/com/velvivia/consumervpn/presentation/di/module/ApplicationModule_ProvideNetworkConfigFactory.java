/*
 * Exposes the module's OkHttpClient.Builder through Provider. get() calls the static
 * provideNetworkConfig with the stored module and returns its result unchanged.
 */
package com.velvivia.consumervpn.presentation.di.module;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Provides OkHttpClient.Builder from ApplicationModule.provideNetworkConfig; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideNetworkConfigFactory implements Provider<OkHttpClient.Builder> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideNetworkConfigFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideNetworkConfigFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideNetworkConfigFactory(module);
    }

    public static OkHttpClient.Builder provideNetworkConfig(ApplicationModule instance) {
        return instance.provideNetworkConfig();
    }

    /**
     * Its type, OkHttpClient.Builder, is the input that NetworkModule.provideNetworkClient turns
     * into a client with build().
     */
    @Override
    public OkHttpClient.Builder get() {
        return provideNetworkConfig(module);
    }
}
