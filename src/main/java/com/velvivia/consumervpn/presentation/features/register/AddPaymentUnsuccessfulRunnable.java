package com.velvivia.consumervpn.presentation.features.register;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

final class AddPaymentUnsuccessfulRunnable implements Runnable {
    final AddPaymentCallback callback;
    final Response response;

    AddPaymentUnsuccessfulRunnable(AddPaymentCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            RegisterView view = this.callback.presenter.getView();
            if (view != null) {
                view.showProgress(false);
            }
            ResponseBody body = this.response.body();
            final JSONObject json = new JSONObject(body != null ? body.string() : null);
            new Handler(Looper.getMainLooper()).post(new AddPaymentMessageRunnable(this, json));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
