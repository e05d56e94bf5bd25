/*
 * Adapts StorageModule.provideGson to a Provider; get() needs no other dependency and simply
 * delegates to the module through the static provideGson.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Provides Gson from StorageModule.provideGson; each get() resolves its providers again and caches nothing.
 */
public final class StorageModule_ProvideGsonFactory implements Provider<Gson> {

    private final StorageModule module;

    public StorageModule_ProvideGsonFactory(StorageModule module) {
        this.module = module;
    }

    public static StorageModule_ProvideGsonFactory create(StorageModule module) {
        return new StorageModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(StorageModule instance) {
        return instance.provideGson();
    }

    @Override
    public Gson get() {
        // Each call reaches the module method, which constructs a new Gson.
        return provideGson(module);
    }
}
