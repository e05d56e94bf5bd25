/*
 * Supplies the current activity, and an ActivityHelper built around it, to the activity
 * subcomponent. ComponentHolder creates a new module on every call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Activity;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

/**
 * Objects bound to one activity.
 */
public final class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }

    /**
     * Takes the activity as a parameter so the graph can supply it from provideActivity.
     */
    ActivityHelper provideActivityHelper(Activity activity) {
        return new ActivityHelper(activity);
    }
}
