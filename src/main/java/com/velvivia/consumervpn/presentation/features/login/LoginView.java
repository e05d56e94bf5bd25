/*
 * Screen operations driven by the login presenter and its callbacks: loading state, error messages
 * and navigation. Every call site first checks getView for null.
 */
package com.velvivia.consumervpn.presentation.features.login;

public interface LoginView {
    void setLoading(boolean loading);

    void showError(String error);

    void hideErrors();

    void navigateToForgotPassword();

    void showEmptyFieldsError();

    void navigateToHome();

    void showEmailNotVerified();

    void showPlanExpired();

    void navigateToSignUp();

    void showEmailVerifiedMessage();

    void navigateToRegister();

    void showConnectionError();

    void showCheckingEmail();

}
