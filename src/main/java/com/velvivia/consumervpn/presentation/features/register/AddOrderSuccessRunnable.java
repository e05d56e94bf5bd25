/*
 * Runs on the main thread after a non-error AddClient reply. It hides the progress indicator and
 * starts the next step, presenter.addOrder, with the stored email and password and the reply's
 * clientid.
 */
package com.velvivia.consumervpn.presentation.features.register;

import org.json.JSONObject;

final class AddOrderSuccessRunnable implements Runnable {
    final AddOrderCallback callback;
    final JSONObject json;

    AddOrderSuccessRunnable(AddOrderCallback callback, JSONObject json) {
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
            // addOrder runs even with no view attached. A missing or non-integer clientid makes
            // getInt throw, and then no order is requested.
            this.callback.presenter.addOrder(this.callback.email, this.callback.password, this.json.getInt("clientid"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
