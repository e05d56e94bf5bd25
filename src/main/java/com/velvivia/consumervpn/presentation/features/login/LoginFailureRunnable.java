/*
 * Main-thread handler for a failed or unparseable login request. It clears loading and shows a
 * generic server-unreachable message, but only while a view is attached.
 */
package com.velvivia.consumervpn.presentation.features.login;

final class LoginFailureRunnable implements Runnable {
    final LoginRequestCallback callback;

    LoginFailureRunnable(LoginRequestCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        LoginView view = callback.presenter.getView();
        if (view != null) {
            view.setLoading(false);
            view.showError("El servidor no es accesible.");
        }
    }
}
