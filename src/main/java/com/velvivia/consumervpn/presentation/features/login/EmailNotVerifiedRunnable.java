/*
 * Runs on the main thread when the email status reply reports an unverified email. It clears the
 * loading state, saves the entered credentials into AppPrefs' verification fields and shows the
 * verification message.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.AppPrefs;

final class EmailNotVerifiedRunnable implements Runnable {

    final EmailStatusCallback callback;

    EmailNotVerifiedRunnable(EmailStatusCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        LoginView view = callback.presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }

        AppPrefs.verification_email = callback.username;

        AppPrefs.verification_password = callback.password;
        view = callback.presenter.getView();
        if (view != null) {
            view.showEmailVerifiedMessage();
        }
    }
}
