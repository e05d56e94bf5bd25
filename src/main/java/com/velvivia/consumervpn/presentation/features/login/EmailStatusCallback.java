/*
 * Handles the OkHttp reply to the email status request sent by checkEmailVerified, and carries the
 * presenter and entered credentials to the runnables it posts. OkHttp invokes enqueue callbacks
 * off the main thread, so every outcome is posted to the main looper before the view is touched. A
 * JSON false in emailvarified leads to EmailNotVerifiedRunnable, and any other value leads to
 * EmailVerifiedRunnable. Parse errors and failed calls end in a server-unreachable error.
 */
package com.velvivia.consumervpn.presentation.features.login;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EmailStatusCallback implements Callback {

    final LoginPresenterImpl presenter;

    final String username;

    final String password;

    EmailStatusCallback(LoginPresenterImpl presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            String responseBody = null;
            ResponseBody body = response.body();
            if (body != null) {
                responseBody = body.string();
            }

            JSONObject json = new JSONObject(responseBody);
            Object emailVerified = json.get("emailvarified");
            // Only the Boolean false counts as unverified. A string "false", a number or true all
            // take the verified path.
            if (emailVerified.equals(Boolean.FALSE)) {
                new Handler(Looper.getMainLooper()).post(new EmailNotVerifiedRunnable(this));
            } else {
                new Handler(Looper.getMainLooper()).post(new EmailVerifiedRunnable(this));
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing emailvarified key is reported the same way as a network
            // failure.
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        new Handler(Looper.getMainLooper()).post(() -> {
            LoginView view = presenter.getView();
            if (view != null) {
                view.setLoading(false);
                view.showError("El servidor no es accesible.");
            }
        });
    }
}
