/*
 * Presenter for the welcome screen: it holds the attached WelcomeView and forwards each click to
 * the matching view action, doing nothing while no view is attached. attachView stores the view
 * through the helper. destroy disposes the subscription container and then detaches, which reaches
 * onDetach and clears the view.
 */
package com.velvivia.consumervpn.presentation.features.welcome;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomePresenterImpl implements WelcomePresenter {
  /**
   * Holds the presenter's subscriptions so that destroy can dispose them all in one call.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private WelcomeView view;

  @Override
  public void start() {
  }

  @Override
  public void destroy() {
    // disposables.dispose() runs first, while the view is still set. The view is then cleared only if
    // one is attached.
    this.disposables.dispose();
    WelcomePresenterHelper.detachIfAttached(this);
  }

  @Override
  public void attachView(WelcomeView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    WelcomePresenterHelper.attachView(this, view);
  }

  @Override
  public void onDetach() {
    WelcomePresenterHelper.clearView(this);
  }

  @Override
  public WelcomeView getView() {
    return this.view;
  }

  @Override
  public void setView(WelcomeView view) {
    // The single store for the view: attach goes through here with the view, and clear goes
    // through here with null.
    this.view = view;
  }

  @Override
  public void onLoginClicked() {
    // The view is read once into a local, so the null check and the call use the same instance.
    WelcomeView view = this.getView();
    if (view != null) {
      view.showLogin();
    }
  }

  @Override
  public void onSignUpClicked() {
    WelcomeView view = this.getView();
    if (view != null) {
      view.showSignUp();
    }
  }

  @Override
  public void onTermsClicked() {
    WelcomeView view = this.getView();
    if (view != null) {
      view.showTerms();
    }
  }

  @Override
  public void onSkipClicked() {
    WelcomeView view = this.getView();
    if (view != null) {
      view.showSkipDialog();
    }
  }
}
