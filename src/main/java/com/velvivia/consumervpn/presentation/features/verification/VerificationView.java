/*
 * Callbacks a presenter uses to drive the verification screen: progress, error toasts of several
 * kinds, the resend dialog, the shown address and navigation after success.
 */
package com.velvivia.consumervpn.presentation.features.verification;

public interface VerificationView {

    void showProgress(boolean show);

    void showError(String errorMessage);

    void showUnknownError();

    void showNoConnectionError();

    void showInvalidCredentialsError();

    void showResendDialog();

    void showEmail();

    void navigateAfterVerification();

    void showMessage(String message);

    void showConnectionError();

    void showServerError();

    void showGenericError();

    void onAccountVerified();

    void showEmailNotVerified();

    void onEmailUpdated();
}
