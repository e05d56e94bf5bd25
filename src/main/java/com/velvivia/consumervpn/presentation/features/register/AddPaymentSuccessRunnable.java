/*
 * Runs on the main thread after a non-error AddOrder reply. It hides the progress indicator and
 * then calls presenter.addPayment with the stored email and password and the reply's orderid.
 */
package com.velvivia.consumervpn.presentation.features.register;

import org.json.JSONObject;

final class AddPaymentSuccessRunnable implements Runnable {
    final AddPaymentCallback callback;
    final JSONObject json;

    AddPaymentSuccessRunnable(AddPaymentCallback callback, JSONObject json) {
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
            // This is called whether or not a view is attached. A missing or non-integer orderid
            // makes getInt throw before any payment request is made.
            this.callback.presenter.addPayment(this.callback.email, this.callback.password, this.json.getInt("orderid"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
