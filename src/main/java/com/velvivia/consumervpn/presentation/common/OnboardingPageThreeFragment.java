/*
 * Third onboarding page: onCreateView inflates fragment_onboard3 into rootView, and the setupViews
 * hook, called from onViewCreated, is empty here.
 */
package com.velvivia.consumervpn.presentation.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altervpn.android.R;

public class OnboardingPageThreeFragment extends BaseOnboardingFragment {
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With false, the fragment manager adds the returned view to container itself.
    this.rootView = inflater.inflate(R.layout.fragment_onboard3, container, false);
    return this.rootView;
  }

  @Override
  public void setupViews() {
  }

  public void onAttach(Context context) {
    super.onAttach(context);
  }
}
