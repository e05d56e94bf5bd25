package com.velvivia.consumervpn.presentation.features.welcome;

/**
 * View actions the welcome presenter calls, one for each click handler.
 */
public interface WelcomeView {
  void showLogin();

  void showSignUp();

  void showTerms();

  void showSkipDialog();
}
