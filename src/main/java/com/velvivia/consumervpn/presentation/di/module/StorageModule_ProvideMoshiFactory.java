/*
 * Adapts StorageModule.provideMoshi to a Provider of Gson; get() delegates to the module through
 * the static provideMoshi, with no other dependency.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Provides Gson from StorageModule.provideMoshi; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideMoshiFactory implements Provider<Gson> {

    private final StorageModule module;

    public StorageModule_ProvideMoshiFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideMoshiFactory create(StorageModule module) {
        return new StorageModule_ProvideMoshiFactory(module);
    }

    public static Gson provideMoshi(StorageModule instance) {
        return instance.provideMoshi();
    }

    @Override
    public Gson get() {
        // Each call reaches the module method, which constructs a new Gson.
        return provideMoshi(module);
    }
}
