/*
 * Fills a HomeActivity's featureNavigator field with the navigator that the given ActivityHelper
 * returns, replacing any earlier value.
 */
package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class HomeActivity_MembersInjector {

    public static void injectActivityHelper(HomeActivity instance, ActivityHelper activityHelper) {
        instance.featureNavigator = activityHelper.getFeatureNavigator();
    }
}
