package com.velvivia.consumervpn.presentation.settings;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

public final class HomeSettingsFragment_MembersInjector {

    /**
     * The screen and its presenter navigate with the same navigator of the host activity.
     */
    public static void injectActivityHelper(HomeSettingsFragment instance, ActivityHelper activityHelper) {
        FeatureNavigator<Feature.Destination> featureNavigator = activityHelper.getFeatureNavigator();
        instance.featureNavigator = featureNavigator;
        instance.getPresenter().setFeatureNavigator(featureNavigator);
    }
}
