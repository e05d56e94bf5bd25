/*
 * Handles a non-success HTTP status on the AddOrder reply. It is already on the main thread when
 * it hides progress, and it then posts AddPaymentMessageRunnable, so the body's message is shown
 * on a later looper pass rather than within this run.
 */
package com.velvivia.consumervpn.presentation.features.register;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

final class AddPaymentUnsuccessfulRunnable implements Runnable {
    final AddPaymentCallback callback;
    final JSONObject json;

    AddPaymentUnsuccessfulRunnable(AddPaymentCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        RegisterView view = this.callback.presenter.getView();
        if (view != null) {
            view.showProgress(false);
        }
        new Handler(Looper.getMainLooper()).post(new AddPaymentMessageRunnable(this, json));
    }
}
