/*
 * Adapts ActivityModule.provideActivity to a javax.inject Provider, so the graph can feed the
 * module's activity to other factories such as the ActivityHelper factory.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Provides Activity from ActivityModule.provideActivity; each get() resolves its providers again and caches nothing.
 */
public final class ActivityModule_ProvideActivityFactory implements Provider<Activity> {

    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }

    /**
     * Static entry that calls the module method without a factory instance; get delegates here.
     */
    public static Activity provideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }
}
