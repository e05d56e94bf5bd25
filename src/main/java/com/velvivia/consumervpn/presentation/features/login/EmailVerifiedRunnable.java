/*
 * Continues the login on the main thread once the email is not reported unverified, by calling
 * loginAndLoadSubscription with the same credentials.
 */
package com.velvivia.consumervpn.presentation.features.login;

final class EmailVerifiedRunnable implements Runnable {

    final EmailStatusCallback callback;


    EmailVerifiedRunnable(EmailStatusCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        callback.presenter.loginAndLoadSubscription(callback.username, callback.password);
    }
}
