/*
 * Shows the message from a non-success AddOrder reply. AddPaymentUnsuccessfulRunnable posts it
 * after hiding progress, so it runs on a later pass of the main looper. It reaches the presenter
 * through the unsuccessful runnable's callback and skips the message while no view is attached.
 */
package com.velvivia.consumervpn.presentation.features.register;

import org.json.JSONObject;

final class AddPaymentMessageRunnable implements Runnable {
    final JSONObject json;
    final AddPaymentUnsuccessfulRunnable unsuccessful;

    AddPaymentMessageRunnable(AddPaymentUnsuccessfulRunnable unsuccessful, JSONObject json) {
        this.unsuccessful = unsuccessful;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            RegisterView view = this.unsuccessful.callback.presenter.getView();
            if (view != null) {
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
