/*
 * Dagger members injector for RegisterActivity. injectMembers takes a FeatureNavigator from the
 * provider, and injectActivityHelper takes one from an ActivityHelper. Both assign the public
 * featureNavigator field through injectFeatureNavigator, and onRegistrationComplete uses that
 * field to go to login.
 */
package com.velvivia.consumervpn.presentation.features.register;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

import dagger.MembersInjector;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<FeatureNavigator> featureNavigatorProvider;

    public RegisterActivity_MembersInjector(Provider<FeatureNavigator> featureNavigatorProvider) {
        this.featureNavigatorProvider = featureNavigatorProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // One provider call per injection.
        injectFeatureNavigator(instance, featureNavigatorProvider.get());
    }

    public static void injectFeatureNavigator(RegisterActivity instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }

    /**
     * The object graph's entry: the screen navigates with its activity's navigator.
     */
    public static void injectActivityHelper(RegisterActivity instance, ActivityHelper activityHelper) {
        injectFeatureNavigator(instance, activityHelper.getFeatureNavigator());
    }
}
