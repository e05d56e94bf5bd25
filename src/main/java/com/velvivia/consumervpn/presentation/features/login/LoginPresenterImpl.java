/*
 * Drives the login screen through a chain of form posts. startLogin sends the credentials to the
 * account endpoint, and LoginRequestCallback passes a non-error reply on to checkEmailVerified.
 * EmailStatusCallback then sends any email not reported unverified to loginAndLoadSubscription.
 * That method posts to the account endpoint again and, for premium accounts, authenticates the
 * returned VPN credentials through UserAuthenticationService. OkHttp replies arrive off the main
 * thread, so each step posts its view work to the main looper. Every view call rereads getView and
 * skips a null view.
 */
package com.velvivia.consumervpn.presentation.features.login;

import android.os.Handler;
import android.os.Looper;

import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.data.exception.ConnectionException;
import com.velvivia.consumervpn.data.exception.ServerException;
import com.velvivia.consumervpn.presentation.util.RxUtils;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoginPresenterImpl implements LoginPresenter {

    private final SchedulerProvider schedulerProvider;
    private final UserAuthenticationService authService;
    /**
     * Collects every authentication subscription so that destroy can dispose them together.
     */
    private final CompositeDisposable compositeDisposable;

    /**
     * Attached view, or null. Every use goes through getView followed by a null check.
     */
    private LoginView view;
    /**
     * Latest authentication subscription. It starts disposed, so the isDisposed check in
     * loginAndLoadSubscription passes on the first attempt.
     */
    private Disposable loginDisposable;

    public LoginPresenterImpl(UserAuthenticationService authService, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(authService, "userAuthenticationService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.authService = authService;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = new CompositeDisposable();

        this.loginDisposable = Disposables.disposed();

    }

    @Override
    public void login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");

        // Only delegates. The email check and subscription load follow asynchronously from the
        // response callbacks.
        startLogin(username, password);

    }

    @Override
    public void onRegisterClicked() {
        LoginView view = getView();
        if (view != null) {
            view.navigateToRegister();
        }
    }

    @Override
    public void onForgotPasswordClicked() {
        LoginView view = getView();
        if (view != null) {
            view.navigateToForgotPassword();
        }
    }

    @Override
    public void destroy() {
        // Disposed before detaching, so a pending authentication result stops reaching its
        // callbacks. A disposed CompositeDisposable also disposes anything added to it later, so a
        // subscription created after destroy is cancelled at once.
        compositeDisposable.dispose();
        LoginPresenterDefaults.detachIfAttached(this);
    }

    @Override
    public void onDetach() {
        // Delegates to the helper's clearView. Unlike destroy, it leaves compositeDisposable and
        // its subscriptions running.
        LoginPresenterDefaults.clearView(this);
    }

    @Override
    public void attachView(LoginView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoginPresenterDefaults.attachView(this, view);
    }


    @Override
    public void onErrorDismissed() {
        LoginView view = getView();
        if (view != null) {
            view.navigateToForgotPassword();
        }
    }

    @Override
    public LoginView getView() {
        return view;
    }

    @Override
    public void setView(LoginView loginView) {
        view = loginView;
    }

    @Override
    public void start() {
        LoginView view = getView();
        if (view != null) {
            // Sets the loading indicator according to RxUtils.isActive on the latest
            // authentication subscription, so loading reflects only that stage, not the HTTP
            // requests.
            view.setLoading(RxUtils.isActive(loginDisposable));
        }
    }

    /**
     * First step of login. It needs connectivity, turns loading on and posts email and password as
     * multipart form data to the account endpoint. LoginRequestCallback carries the credentials to
     * the next step. Without connectivity, only an error is shown and loading is left as it was.
     */
    public void startLogin(String email, String pass) {
        Intrinsics.checkNotNullParameter(email, "username");
        Intrinsics.checkNotNullParameter(pass, "password");
        if (AppPrefs.hasInternetConnection()) {

            LoginView view = getView();
            if (view != null) {
                view.setLoading(true);
            }


            // A fresh OkHttpClient is built on each call, so nothing configured here is shared
            // with other requests.
            OkHttpClient client = new OkHttpClient();


            final MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("email", email);
            builder.addFormDataPart("password", pass);
            MultipartBody requestBody = builder.build();


            final Request.Builder builder_request = new Request.Builder();
            // Asks for JSON, which LoginRequestCallback parses with JSONObject.
            builder_request.addHeader("Accept", "application/json");
            builder_request.url(AppPrefs.backendUrl("https://back.service.example/api/account.php"));
            builder_request.post(requestBody);

            Request request = builder_request.build();
            // enqueue returns immediately. The reply is handled on an OkHttp thread by
            // LoginRequestCallback.
            client.newCall(request).enqueue(new LoginRequestCallback(this, email, pass));
        } else {
            LoginView view = getView();
            if (view != null) {
                // No request is made and no callback runs, so the chain stops here.
                view.showError("Verifica tu conexi\u00f3n de internet");
            }
        }
    }

    /**
     * Final step, reached from EmailVerifiedRunnable. It repeats the account request. If the reply
     * is not an error and the account is premium, it authenticates the returned VPN credentials,
     * stores the account details in AppPrefs and navigates home.
     */
    public void loginAndLoadSubscription(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        if (AppPrefs.hasInternetConnection()) {

            // Proceeds only when the previous authentication subscription has finished or been
            // disposed. Otherwise the call returns silently with no message and no loading change.
            if (loginDisposable.isDisposed()) {

                LoginView view = getView();
                if (view != null) {
                    view.setLoading(true);
                }


                OkHttpClient client = new OkHttpClient();


                final MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("email", username);
                builder.addFormDataPart("password", password);
                MultipartBody requestBody = builder.build();

                final Request.Builder builder_request = new Request.Builder();
                builder_request.addHeader("Accept", "application/json");
                builder_request.url(AppPrefs.backendUrl("https://back.service.example/api/account.php"));
                builder_request.post(requestBody);

                Request request = builder_request.build();
                // The reply arrives on an OkHttp thread. JSON is parsed there, and all view and
                // subscription work is posted to the main looper.
                client.newCall(request).enqueue(new Callback() {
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

                            final JSONObject json = new JSONObject(responseBody);

                            // Only a result equal to the string "error" is treated as a failure,
                            // and any other value continues as success. A missing result key
                            // throws into the outer catch.
                            if (json.get("result").equals("error")) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoginView view = getView();
                                        if (view != null) {
                                            try {
                                                view.showError(json.getString("message"));
                                            } catch (JSONException err) {
                                                // With no message key, the failure path posts the
                                                // generic error as well. Loading is still cleared
                                                // just below in either case.
                                                onFailure(call, new IOException(err));
                                            }
                                        }
                                        view = getView();
                                        if (view != null) {
                                            view.setLoading(false);
                                        }
                                    }
                                });

                            } else {

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject data;
                                        try {
                                            // A missing data, is_premium or credential key throws
                                            // here and is reported through onFailure as an
                                            // unreachable server.
                                            data = json.getJSONObject("data");
                                            // org.json's getBoolean also accepts the strings
                                            // "true" and "false", so either form selects the
                                            // branch.
                                            boolean isPremium = data.getBoolean("is_premium");

                                            if (isPremium) {
                                                String vpnUser = data.getString("vpnusername");
                                                String vpnPassword = data.getString("vpnuserpassword");

                                                VpnCredentials vpnCredentials = new VpnCredentials(vpnUser, vpnPassword);

                                                // Authentication runs through
                                                // RxUtils.applySchedulers with the
                                                // schedulerProvider. Completion saves the account,
                                                // and an error picks a message by exception type.
                                                Disposable subscriptionDisposable = RxUtils.applySchedulers(authService.authenticate(vpnCredentials), schedulerProvider)
                                                        .subscribe(new Action() {
                                                            @Override
                                                            public final void run() throws JSONException {

                                                                // Preferences are written only after authentication
                                                                // completes, so a failed authentication writes
                                                                // nothing to AppPrefs. Email and password are stored
                                                                // before the two JSON reads below.
                                                                AppPrefs.setEmail(username);
                                                                AppPrefs.setPassword(password);
                                                                AppPrefs.setProductName(data.getString("product_name"));
                                                                AppPrefs.setNextDueDate(data.getString("nextduedate"));
                                                                // Premium is set only on this path. The non-premium
                                                                // branch writes no preferences.
                                                                AppPrefs.setPremium(true);
                                                                LoginView view = getView();
                                                                if (view != null) {
                                                                    view.navigateToHome();
                                                                }

                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public final void accept(Throwable throwable) {
                                                                // Clears loading first. ConnectionException then
                                                                // shows the connection error, ServerException is
                                                                // handled below, and anything else shows the
                                                                // email-not-verified message.
                                                                LoginView view = getView();
                                                                if (view != null) {
                                                                    view.setLoading(false);
                                                                }
                                                                if (throwable instanceof ConnectionException) {
                                                                    view = getView();
                                                                    if (view != null) {
                                                                        view.showConnectionError();
                                                                    }
                                                                } else if (throwable instanceof ServerException) {
                                                                    // A ServerException with a message shows plan
                                                                    // expired and returns while a view is attached. A
                                                                    // null message falls through to the
                                                                    // email-not-verified message. With no view, nothing
                                                                    // is shown at all.
                                                                    if (throwable.getMessage() != null) {
                                                                        view = getView();
                                                                        Unit shown;
                                                                        if (view != null) {
                                                                            view.showPlanExpired();
                                                                            shown = Unit.INSTANCE;
                                                                        } else {
                                                                            shown = null;
                                                                        }
                                                                        if (shown != null) {
                                                                            return;
                                                                        }
                                                                    }
                                                                    view = getView();
                                                                    if (view != null) {
                                                                        view.showEmailNotVerified();
                                                                    }
                                                                } else {
                                                                    view = getView();
                                                                    if (view != null) {
                                                                        view.showEmailNotVerified();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                // Kotlin null check on the disposable returned by
                                                // subscribe; the second argument is only the check's
                                                // message text.
                                                Intrinsics.checkNotNullExpressionValue(subscriptionDisposable, "userAuthenticationServic\u2026                        }");
                                                // Added to the composite so destroy cancels it. It
                                                // is also kept as loginDisposable, so a repeat call
                                                // is ignored while it runs and start can report
                                                // loading.
                                                compositeDisposable.add(subscriptionDisposable);
                                                loginDisposable = subscriptionDisposable;
                                            } else {
                                                // Non-premium accounts stop here with an
                                                // expired-plan error, and loading is cleared.
                                                LoginView view = getView();
                                                if (view != null) {
                                                    view.showError("Tu plan ha caducado");
                                                }
                                                view = getView();
                                                if (view != null) {
                                                    view.setLoading(false);
                                                }
                                            }
                                        } catch (JSONException err) {
                                            onFailure(call, new IOException(err));
                                        }
                                    }
                                });
                            }
                        } catch (JSONException err) {
                            // An unparseable body or a missing result key is reported as a network
                            // failure.
                            onFailure(call, new IOException(err));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(e, "e");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LoginView view = getView();
                                if (view != null) {
                                    view.setLoading(false);
                                }
                                view = getView();
                                if (view != null) {
                                    view.showError("El servidor no es accesible.");
                                }
                            }
                        });
                    }
                });
            }
        } else {
            LoginView view = getView();
            if (view != null) {
                // Without connectivity nothing is sent and the loading state is not touched.
                view.showError("Verifica tu conexi\u00f3n de internet");
            }
        }
    }

    /**
     * Second step, reached from LoginSuccessRunnable. It clears earlier errors, rejects empty
     * fields, then posts the email with cmd getemailstatus to the verification status endpoint.
     * EmailStatusCallback then either stops with a verification message or continues to
     * loginAndLoadSubscription.
     */
    public void checkEmailVerified(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        if (AppPrefs.hasInternetConnection()) {

            LoginView view = getView();
            if (view != null) {
                view.hideErrors();
            }
            // Both fields must be non-empty. For example, an empty password shows the empty-fields
            // error and sends no request.
            if (username.length() > 0 && password.length() > 0) {
                view = getView();
                if (view != null) {
                    // The checking message is shown before loading starts. Both stay until
                    // EmailStatusCallback's outcome changes the view.
                    view.showCheckingEmail();
                }


                view = getView();
                if (view != null) {
                    view.setLoading(true);
                }

                OkHttpClient client = new OkHttpClient();


                final MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("cmd", "getemailstatus");
                builder.addFormDataPart("email", username);
                // Only the email is sent. The password travels inside EmailStatusCallback for the
                // following step.
                MultipartBody requestBody = builder.build();


                final Request.Builder builder_request = new Request.Builder();
                builder_request.addHeader("Accept", "application/json");
                builder_request.url(AppPrefs.backendUrl("https://back.service.example/api/verificationemailstatus.php"));
                builder_request.post(requestBody);

                Request request = builder_request.build();
                client.newCall(request).enqueue(new EmailStatusCallback(this, username, password));
            } else {
                view = getView();
                if (view != null) {
                    view.showEmptyFieldsError();
                }
            }
        } else {
            LoginView view = getView();
            if (view != null) {
                view.showError("Verifica tu conexi\u00f3n de internet");
            }
        }
    }

    @Override
    public void onHelpClicked() {

        // Help opens the sign-up screen rather than a separate help view.
        LoginView view = getView();
        if (view != null) {
            view.navigateToSignUp();
        }

    }

}
