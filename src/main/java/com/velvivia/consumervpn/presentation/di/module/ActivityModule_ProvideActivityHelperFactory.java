/*
 * Adapts ActivityModule.provideActivityHelper to a Provider. It takes the activity from another
 * Provider, normally the activity factory, and passes it to the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Activity;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

import javax.inject.Provider;

/**
 * Provides ActivityHelper from ActivityModule.provideActivityHelper; each get() resolves its providers again and caches nothing.
 */
public final class ActivityModule_ProvideActivityHelperFactory implements Provider<ActivityHelper> {

    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public ActivityModule_ProvideActivityHelperFactory(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * Equivalent to the constructor; the graph can build the factory either way.
     */
    public static ActivityModule_ProvideActivityHelperFactory create(ActivityModule module, Provider<Activity> activityProvider) {
        return new ActivityModule_ProvideActivityHelperFactory(module, activityProvider);
    }

    public static ActivityHelper provideActivityHelper(ActivityModule instance, Activity activity) {
        return instance.provideActivityHelper(activity);
    }

    /**
     * Pulls the activity on each call, and the module creates a new ActivityHelper each time, so
     * two get calls return two distinct helpers.
     */
    @Override
    public ActivityHelper get() {
        return provideActivityHelper(module, activityProvider.get());
    }
}
