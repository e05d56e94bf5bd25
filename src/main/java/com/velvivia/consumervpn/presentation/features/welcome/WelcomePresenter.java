package com.velvivia.consumervpn.presentation.features.welcome;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;
import kotlin.jvm.internal.Intrinsics;

public interface WelcomePresenter extends MvpPresenter<WelcomeView> {
  void onLoginClicked();

  void onSignUpClicked();

  void onTermsClicked();

  void onSkipClicked();

  /**
   * Static helpers that take the presenter as $this and forward to MvpPresenter.PresenterHelper.
   */
  final class WelcomePresenterHelper {
    public static void attachView(WelcomePresenter $this, WelcomeView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      MvpPresenter.PresenterHelper.attachView($this, view);
    }

    /**
     * The view is detached only when one is currently set; see MvpPresenter.PresenterHelper.
     */
    public static void detachIfAttached(WelcomePresenter $this) {
      MvpPresenter.PresenterHelper.detachIfAttached($this);
    }

    public static void clearView(WelcomePresenter $this) {
      MvpPresenter.PresenterHelper.clearView($this);
    }
  }
}
