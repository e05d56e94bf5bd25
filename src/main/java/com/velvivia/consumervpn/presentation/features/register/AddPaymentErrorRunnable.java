/*
 * Runs on the main thread after the AddOrder reply reports result "error". It hides the progress
 * indicator and then shows the reply's message, each only while a view is attached.
 */
package com.velvivia.consumervpn.presentation.features.register;

import org.json.JSONObject;

final class AddPaymentErrorRunnable implements Runnable {
    final AddPaymentCallback callback;
    final JSONObject json;

    AddPaymentErrorRunnable(AddPaymentCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            RegisterView view = this.callback.presenter.getView();
            if (view != null) {
                view.showProgress(false);
            }
            view = this.callback.presenter.getView();
            if (view != null) {
                // With no message key, getString throws JSONException, which rethrow sends out of
                // run.
                view.showError(this.json.getString("message"));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
