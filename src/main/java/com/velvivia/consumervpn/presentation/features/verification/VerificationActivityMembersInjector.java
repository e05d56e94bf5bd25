package com.velvivia.consumervpn.presentation.features.verification;

import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import dagger.MembersInjector;

public final class VerificationActivityMembersInjector implements MembersInjector<VerificationActivity> {
  /**
   * Assigns the field directly, which requires featureNavigator to be public.
   */
  public static void injectFeatureNavigator(VerificationActivity instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }
}
