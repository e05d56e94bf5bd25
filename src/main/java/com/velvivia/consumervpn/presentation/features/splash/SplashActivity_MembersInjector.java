/*
 * Writes the given ActivityHelper into a SplashActivity's activityHelper field, which must not be
 * private.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class SplashActivity_MembersInjector {

    public static void injectActivityHelper(SplashActivity instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
