/*
 * Welcome-screen presenter contract: four click handlers on top of MvpPresenter, plus
 * WelcomePresenterHelper, which gives implementations their attach, detach and clear steps.
 */
package com.velvivia.consumervpn.presentation.features.welcome;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;
import kotlin.jvm.internal.Intrinsics;

public interface WelcomePresenter extends MvpPresenter<WelcomeView> {
  void onLoginClicked();

  void onSignUpClicked();

  void onTermsClicked();

  void onSkipClicked();

  /**
   * Static helpers that take the presenter and forward to MvpPresenter.PresenterHelper.
   */
  final class WelcomePresenterHelper {
    public static void attachView(WelcomePresenter presenter, WelcomeView view) {
      // Throws when view is null, so attachView can't clear the view; clearView does that.
      Intrinsics.checkNotNullParameter(view, "view");
      MvpPresenter.PresenterHelper.attachView(presenter, view);
    }

    public static void detachIfAttached(WelcomePresenter presenter) {
      MvpPresenter.PresenterHelper.detachIfAttached(presenter);
    }

    public static void clearView(WelcomePresenter presenter) {
      MvpPresenter.PresenterHelper.clearView(presenter);
    }
  }
}
