/*
 * Dagger members injector that writes a FeatureNavigator into PlanActivity's public field, taking
 * it either from a Provider or from an ActivityHelper. Both routes end in injectFeatureNavigator.
 */
package com.velvivia.consumervpn.presentation.features.plan;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

import dagger.MembersInjector;

public final class PlanActivity_MembersInjector implements MembersInjector<PlanActivity> {
    private final Provider<FeatureNavigator> featureNavigatorProvider;

    public PlanActivity_MembersInjector(Provider<FeatureNavigator> featureNavigatorProvider) {
        this.featureNavigatorProvider = featureNavigatorProvider;
    }

    @Override
    public void injectMembers(PlanActivity instance) {
        // Asks the provider once per call, so each injection gets whatever instance the provider
        // returns at that moment.
        injectFeatureNavigator(instance, featureNavigatorProvider.get());
    }

    public static void injectFeatureNavigator(PlanActivity instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }

    /**
     * The object graph's entry: the screen navigates with its activity's navigator.
     */
    public static void injectActivityHelper(PlanActivity instance, ActivityHelper activityHelper) {
        injectFeatureNavigator(instance, activityHelper.getFeatureNavigator());
    }
}
