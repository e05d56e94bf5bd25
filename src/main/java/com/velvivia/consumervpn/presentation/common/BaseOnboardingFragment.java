package com.velvivia.consumervpn.presentation.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Subclasses inflate their layout into rootView and put their view wiring in setupViews.
 */
public abstract class BaseOnboardingFragment extends Fragment implements View.OnClickListener {
  protected View rootView;

  public void o1(Bundle savedInstanceState) {
    super.o1(savedInstanceState);
  }

  public void onClick(View view) {
  }

  public abstract void setupViews();

  public void N1(View view, Bundle savedInstanceState) {
    super.N1(view, savedInstanceState);
    // setupViews runs after the superclass call, once for each N1 call.
    this.setupViews();
  }
}
