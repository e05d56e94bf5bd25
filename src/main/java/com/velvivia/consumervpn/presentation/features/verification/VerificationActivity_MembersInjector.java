/*
 * Static helpers that fill VerificationActivity's injected navigator, either directly or from the
 * navigator an ActivityHelper provides.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

public final class VerificationActivity_MembersInjector {
  /**
   * Writes the public field directly, so featureNavigator must stay non-private for this to
   * compile.
   */
  public static void injectFeatureNavigator(VerificationActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  /**
   * The object graph's entry: the screen navigates with its activity's navigator.
   */
  public static void injectActivityHelper(VerificationActivity instance, ActivityHelper activityHelper) {
    injectFeatureNavigator(instance, activityHelper.getFeatureNavigator());
  }
}
