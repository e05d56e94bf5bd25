/*
 * After the account request succeeds, starts the email verification check on the main thread with
 * the same credentials.
 */
package com.velvivia.consumervpn.presentation.features.login;

final class LoginSuccessRunnable implements Runnable {
    final LoginRequestCallback callback;

    LoginSuccessRunnable(LoginRequestCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        callback.presenter.checkEmailVerified(callback.username, callback.password);
    }
}
