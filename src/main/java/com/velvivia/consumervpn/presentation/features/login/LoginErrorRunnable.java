/*
 * Shows the server's error message on the main thread and then clears loading. If the JSON has no
 * message, getString throws before loading is cleared, and LoginFailureRunnable runs instead,
 * which clears loading and shows the generic error.
 */
package com.velvivia.consumervpn.presentation.features.login;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginErrorRunnable implements Runnable {
    final LoginRequestCallback callback;
    final JSONObject json;

    LoginErrorRunnable(LoginRequestCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    public final void run() {
        try {
            LoginView view = callback.presenter.getView();
            if (view != null) {
                view.showError(json.getString("message"));
            }

            view = callback.presenter.getView();
            if (view != null) {
                view.setLoading(false);
            }
        } catch (JSONException e) {
            new LoginFailureRunnable(callback).run();
        }
    }
}
