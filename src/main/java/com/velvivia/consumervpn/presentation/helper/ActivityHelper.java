package com.velvivia.consumervpn.presentation.helper;

import android.app.Activity;

import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

/**
 * Gives a screen what works from its activity: the navigator that starts screens from it.
 */
public final class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public FeatureNavigator<Feature.Destination> getFeatureNavigator() {
        return new FeatureNavigator<>(activity);
    }
}
