/*
 * Sets a LoginActivity's featureNavigator to the navigator that the given ActivityHelper returns,
 * replacing any earlier value.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class LoginActivity_MembersInjector {

    public static void injectActivityHelper(LoginActivity instance, ActivityHelper activityHelper) {
        instance.featureNavigator = activityHelper.getFeatureNavigator();
    }
}
