/*
 * Receives the reply to the AddOrder form posted by RegisterPresenterImpl.addOrder and posts the
 * matching runnable to the main looper. On a successful status, a result of "error" shows the
 * message, and any other result passes orderid on to presenter.addPayment. Unlike
 * AddOrderCallback, a non-success status still parses the body as JSON so that its message can be
 * shown. A parse failure on either path falls through to onFailure.
 */
package com.velvivia.consumervpn.presentation.features.register;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddPaymentCallback implements Callback {
    /**
     * Email and password travel on to addPayment through AddPaymentSuccessRunnable.
     */
    final String email;
    final RegisterPresenterImpl presenter;
    final String password;

    AddPaymentCallback(RegisterPresenterImpl presenter, String email, String password) {
        this.presenter = presenter;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                final JSONObject json = new JSONObject(body != null ? body.string() : null);
                if (json.get("result").equals("error")) {
                    new Handler(Looper.getMainLooper()).post(new AddPaymentErrorRunnable(this, json));
                } else {
                    new Handler(Looper.getMainLooper()).post(new AddPaymentSuccessRunnable(this, json));
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new AddPaymentUnsuccessfulRunnable(this, new JSONObject(response.body().string())));
            }
        } catch (JSONException e) {
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(new AddPaymentFailureRunnable(this));
    }
}
