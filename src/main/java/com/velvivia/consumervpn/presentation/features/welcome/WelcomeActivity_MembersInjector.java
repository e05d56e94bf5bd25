package com.velvivia.consumervpn.presentation.features.welcome;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the FeatureNavigator from featureNavigatorProvider into each WelcomeActivity; get() is
 * called once per injectMembers call.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<FeatureNavigator> featureNavigatorProvider;

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectFeatureNavigator(instance, this.featureNavigatorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it overwrites any value already
   * there.
   */
  public static void injectFeatureNavigator(WelcomeActivity instance, FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  private WelcomeActivity_MembersInjector(Provider<FeatureNavigator> featureNavigatorProvider) {
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  /**
   * The object graph's entry: the screen navigates with its activity's navigator.
   */
  public static void injectActivityHelper(WelcomeActivity instance, ActivityHelper activityHelper) {
    injectFeatureNavigator(instance, activityHelper.getFeatureNavigator());
  }
}
