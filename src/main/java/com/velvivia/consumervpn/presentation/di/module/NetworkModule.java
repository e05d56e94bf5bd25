/*
 * Turns a supplied OkHttpClient.Builder into a client by calling build() on it.
 */
package com.velvivia.consumervpn.presentation.di.module;

import okhttp3.OkHttpClient;

/**
 * The network client.
 */
public final class NetworkModule {

    OkHttpClient provideNetworkClient(OkHttpClient.Builder networkConfig) {
        return networkConfig.build();
    }
}
