/*
 * Base for the onboarding pages: each subclass inflates its layout into rootView in onCreateView,
 * and onViewCreated then calls that subclass's setupViews.
 */
package com.velvivia.consumervpn.presentation.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseOnboardingFragment extends Fragment implements View.OnClickListener {
  /**
   * Assigned by the subclasses' onCreateView and returned from it.
   */
  protected View rootView;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Does nothing here; a subclass must override it to react to clicks.
   */
  public void onClick(View view) {
  }

  public abstract void setupViews();

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupViews runs after the superclass call, once for each onViewCreated call.
    this.setupViews();
  }
}
