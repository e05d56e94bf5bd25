/*
 * Callbacks implemented by RegisterActivity: an error toast, a progress toggle, and navigation to
 * login after success.
 */
package com.velvivia.consumervpn.presentation.features.register;

public interface RegisterView {
    void showError(final String errorMessage);

    void showProgress(boolean show);

    void onRegistrationComplete();

}
