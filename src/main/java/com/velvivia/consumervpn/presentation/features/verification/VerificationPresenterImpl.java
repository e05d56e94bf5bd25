/*
 * Drives the e-mail verification screen by sending multipart form POSTs with OkHttp to backend
 * endpoints and turning their JSON replies into view calls. Each public action first checks
 * AppData for connectivity and shows progress. It then enqueues a request, parses the reply on
 * OkHttp's worker thread, and posts UI work to the main looper, reading the attached view again
 * each time because it may be gone. Continuing verification chains two requests: the e-mail status
 * check, then the account check, which for a premium account authenticates its VPN credentials
 * through the injected service and stores the account in AppData. The address and password come
 * from AppData's verification fields, and an e-mail update overwrites the address before resending
 * the mail.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import android.os.Handler;
import android.os.Looper;

import com.velvivia.consumervpn.AppData;
import com.velvivia.consumervpn.data.exception.ConnectionException;
import com.velvivia.consumervpn.data.exception.ServerException;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.util.RxUtils;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of the e-mail verification screen.
 */
public final class VerificationPresenterImpl implements VerificationPresenter {



    /**
     * The attached screen, or null when none is attached. Every view call below is guarded by its
     * own getView() check for that reason.
     */
    private VerificationView view;


    /**
     * Used only to log in with the VPN credentials returned by the account check.
     */
    private final UserAuthenticationService userAuthenticationService;
    /**
     * Handed to RxUtils.applySchedulers so the authentication stream runs and reports on the
     * provider's threads.
     */
    private final SchedulerProvider schedulerProvider;
    /**
     * Holds each authentication subscription so destroy can cancel it. Once disposed, an RxJava
     * CompositeDisposable also disposes anything added to it later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();




    /**
     * The last authentication subscription. checkPremiumStatus sends its request only while this
     * handle reports disposed.
     */
    private Disposable subscription;


    /**
     * Constructor dependency injection.
     *
     * @param userAuthenticationService service responsible for executing the authentication logic.
     * @param schedulerProvider         provider of schedulers to manage multi threaded code.
     */
    public VerificationPresenterImpl(final UserAuthenticationService userAuthenticationService,
                                     final SchedulerProvider schedulerProvider) {
        // Starting from an already disposed handle lets the first premium check through without a
        // null check.
        this.subscription = Disposables.disposed();

        this.userAuthenticationService = userAuthenticationService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Nothing to set up here; requests start only from the screen's actions.
     */
    @Override
    public void start() {

    }



    @Override
    public void destroy() {
        // Disposes any authentication still in flight before the shared teardown, so its callbacks
        // no longer run. OkHttp calls are not tracked here and are not cancelled.
        disposables.dispose();
        VerificationPresenter.VerificationPresenterDefaults.destroyDefault(this);
    }

    @Override
    public void onDetach() {
        // Pending authentication is not disposed on detach; only destroy does that.
        VerificationPresenter.VerificationPresenterDefaults.stopDefault(this);
    }

    @Override
    public void attachView(VerificationView view) {
        VerificationPresenter.VerificationPresenterDefaults.attachDefaultView(this, view);
    }

    @Override
    public VerificationView getView() {
        return this.view;
    }

    @Override
    public void setView(VerificationView view) {
        this.view = view;
    }

    /**
     * What every failed request does, from OkHttp's thread: only progress is hidden. No message is
     * shown.
     */
    private void hideProgressOnMainThread() {
        // OkHttp calls its callbacks on its own thread, so the view is touched only from a
        // runnable posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The view is read when the runnable runs, not when it is posted, because it may
                // have been detached in between.
                if (getView() != null) {

                    VerificationView view = getView();
                    view.showProgress(false);
                }
            }
        });
    }

    /**
     * Asks the backend to send the verification mail again, using AppData's verification address
     * and password. submitEmailUpdate also calls it after changing that address, so the mail goes
     * to the new one.
     */
    @Override
    public void resendVerificationEmail() {

        // Without a connection it shows a message and returns before progress is shown, so no
        // spinner is left on screen.
        if (!AppData.hasInternetConnection()) {
            if (getView() != null) {
                VerificationView view = getView();
                view.showMessage("Verifica tu conexión de internet");

            }
            return;

        }

        if (getView() != null) {


            VerificationView view = getView();
            view.showProgress(true);
        }

        // A new client is built for each call; no client or call handle is kept between requests.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("cmd", "sendvarificationemail");
        // Read at call time, so an address changed by submitEmailUpdate is used here.
        String email = AppData.verification_email;
        builder.addFormDataPart("email", email);

        String password = AppData.verification_password;
        builder.addFormDataPart("password", password);
        MultipartBody body = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.url(AppData.backendUrl("https://backend.service.example/api/sendvarificationemail.php"));
        requestBuilder.post(body);

        // enqueue returns at once. The reply is handled in the callback below on OkHttp's thread,
        // and the call keeps running after destroy.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String result;
                    ResponseBody responseBody = response.body();

                    if (responseBody != null) {
                        // string() reads the whole body into memory and closes it.
                        result = responseBody.string();
                    }
                    else  result = null;

                    // A reply that is not a JSON object throws JSONException, which the catch
                    // below routes to onFailure.
                    JSONObject Jobject = new JSONObject(result);

                    // get throws when "result" is missing. Any value other than the string
                    // "success", such as "error" or a number, takes the failure branch with a
                    // fixed message.
                    if (Jobject.get("result").equals("success")) {
                        // Progress is hidden before the message is shown, and each step checks for
                        // the view on its own.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showProgress(false);


                                }

                                if (getView() != null) {


                                    VerificationView view = getView();
                                    view.showMessage("Se ha enviado un correo electrónico de verificación.");
                                }
                            }
                        });




                    } else {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showProgress(false);


                                }
                                if (getView() != null) {


                                    VerificationView view = getView();
                                    view.showMessage("Hubo un problema al enviar el correo electrónico de verificación.");
                                }
                            }
                        });


                    }
                } catch (JSONException e) {
                    // A body with no "result" key, or one that is not a JSON object, is handled as a
                    // failed request.
                    onFailure(call, new IOException(e));
                }

            }

            // Network errors and wrapped JSONExceptions from onResponse both end here.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressOnMainThread();
            }

        });

    }

    @Override
    public void continueVerification() {
            // Continuing starts with the e-mail status check; the premium check is run only from
            // that request's reply.
            checkEmailVerificationStatus();
    }



    /**
     * Fetches the account for the stored verification credentials and, for a premium account, logs
     * in with its VPN credentials before saving the account to AppData. It shows no progress
     * itself; checkEmailVerificationStatus has already shown it when it calls here.
     */
    public  void checkPremiumStatus(){
        if (!AppData.hasInternetConnection()) {
            if (getView() != null) {
                VerificationView view = getView();
                view.showMessage("Verifica tu conexión de internet");

            }

            return;

        }


        // Skips everything while an earlier authentication subscription is still live, so two
        // logins never run at once. Nothing is shown to the user in that case.
        if (subscription.isDisposed()) {

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The same stored address and password used by resendVerificationEmail identify the
            // account.
            String email = AppData.verification_email;
            builder.addFormDataPart("email", email);
            String password = AppData.verification_password;
            builder.addFormDataPart("password", password);
            MultipartBody body = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Accept", "application/json");
            requestBuilder.url(AppData.backendUrl("https://backend.service.example/api/account.php"));
            requestBuilder.post(body);

            client.newCall(requestBuilder.build()).enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        String result;
                        ResponseBody responseBody = response.body();

                        if (responseBody != null) {
                            result = responseBody.string();
                        } else result = null;

                        JSONObject Jobject = new JSONObject(result);

                        // Only the string "error" selects the message branch. Every other value,
                        // including "success", is treated as account data.
                        if (Jobject.get("result").equals("error")) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // The "message" read runs on the main thread, so a
                                    // JSONException here calls onFailure from that thread, and
                                    // onFailure then posts one more runnable to hide progress.
                                    try {


                                        if (getView() != null) {


                                            VerificationView view = getView();
                                            // Jobject is read inside the posted runnable, so a
                                            // missing "message" key is handled there, as a failed
                                            // request.
                                            String message = Jobject.getString("message");
                                            view.showMessage(message);


                                        }
                                        // Progress is hidden only after the server's message has
                                        // been shown.
                                        if (getView() != null) {

                                            VerificationView view = getView();
                                            view.showProgress(false);
                                        }

                                    } catch (JSONException e) {
                                        onFailure(call, new IOException(e));
                                    }

                                }
                            });


                        } else {

                            // Parsing the account data and starting the login both happen inside
                            // this main-thread runnable, which is also where subscription is
                            // assigned.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    try {


                                        // A missing "data" object or "is_premium" flag is
                                        // handled as a failed request.
                                        JSONObject data = Jobject.getJSONObject("data");

                                        // A false flag means the plan has lapsed. The else branch
                                        // shows that message and hides progress without logging
                                        // in.
                                        if (data.getBoolean("is_premium")) {

                                            // A missing VPN user name or password throws here,
                                            // before any login starts.
                                            String vpnUser = data.getString("vpnusername");
                                            String vpnPassword = data.getString("vpnuserpassword");
                                            VpnCredentials credentials = new VpnCredentials(vpnUser, vpnPassword);

                                            // The first callback runs when authentication
                                            // completes and the second runs on its error, on the
                                            // threads chosen by applySchedulers.
                                            Disposable disposable = RxUtils.applySchedulers(userAuthenticationService.authenticate(credentials), schedulerProvider)
                                                    .subscribe(new Action() {
                                                                   @Override
                                                                   public final void run() throws JSONException {


                                                                       // Only after a successful login are the verification
                                                                       // address and password copied into the account's
                                                                       // saved credentials.
                                                                       AppData.setEmail(AppData.verification_email);
                                                                       AppData.setPassword(AppData.verification_password);

                                                                       // product_name and nextduedate are read only here,
                                                                       // after login. A reply lacking them therefore throws
                                                                       // inside this callback after the credentials above
                                                                       // are already saved.
                                                                       AppData.setProductName(data.getString("product_name"));
                                                                       AppData.setNextDueDate(data.getString("nextduedate"));
                                                                       // Premium is marked only after both account fields
                                                                       // are stored, and the view is told last.
                                                                       AppData.setPremium(true);
                                                                       if (getView() != null) {

                                                                           VerificationView view = getView();
                                                                           view.onAccountVerified();
                                                                       }
                                                                   }
                                                               }
                                                            , new Consumer<Throwable>() {
                                                        // Progress is hidden for every error; the message
                                                        // then depends on the error's type.
                                                        @Override
                                                        public final void accept(Throwable throwable) {

                                                            if (getView() != null) {


                                                                VerificationView view = getView();
                                                                view.showProgress(false);
                                                            }

                                                            if (throwable instanceof ConnectionException) {
                                                                if (getView() != null) {


                                                                    VerificationView view = getView();
                                                                    view.showConnectionError();
                                                                }
                                                            } else if (throwable instanceof ServerException) {
                                                                // Example: a ServerException with message "x" and an
                                                                // attached view shows the server error and returns.
                                                                // With a null message it falls through to the
                                                                // generic error below.
                                                                if (throwable.getMessage() != null) {
                                                                    if (getView() != null) {


                                                                        VerificationView view = getView();
                                                                        view.showServerError();
                                                                        return;

                                                                    }
                                                                }
                                                                if (getView() != null) {

                                                                    VerificationView view = getView();
                                                                    view.showGenericError();

                                                                }
                                                            } else {
                                                                if (getView() != null) {

                                                                    VerificationView view = getView();
                                                                    view.showGenericError();
                                                                }
                                                            }
                                                        }
                                                    });

                                            // Adding the login to the composite lets destroy
                                            // dispose it. Keeping it in subscription lets the
                                            // disposed check above block a second login.
                                            disposables.add(disposable);


                                            subscription = disposable;


                                        } else {



                                            // Expired plan: the message is shown first, then
                                            // progress is hidden.
                                            if (getView() != null) {


                                                VerificationView view = getView();
                                                view.showMessage("Tu plan ha caducado");
                                            }
                                            if (getView() != null) {

                                                VerificationView view = getView();
                                                view.showProgress(false);
                                            }

                                        }
                                    } catch (JSONException e) {
                                        onFailure(call, new IOException(e));
                                    }
                                }
                            });

                        }
                    } catch (JSONException e) {
                        onFailure(call, new IOException(e));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressOnMainThread();
                }

            });

        }

    }



    /**
     * Asks the backend whether the stored verification address is confirmed. Only the address is
     * sent, without the password.
     */
    public void checkEmailVerificationStatus(){

        if (!AppData.hasInternetConnection()) {
            if (getView() != null) {
                VerificationView view = getView();
                view.showMessage("Verifica tu conexión de internet");

            }
            return;

        }

        // Progress shown here stays up through the premium check that may follow, since that check
        // does not show its own.
        if (getView() != null) {
            VerificationView view = getView();
            view.showProgress(true);
        }

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("cmd", "getemailstatus");
        String email = AppData.verification_email;
        builder.addFormDataPart("email", email);
        MultipartBody body = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.url(AppData.backendUrl("https://backend.service.example/api/verificationemailstatus.php"));
        requestBuilder.post(body);

        client.newCall(requestBuilder.build()).enqueue(new Callback() {


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String result;
                    ResponseBody responseBody = response.body();

                    if (responseBody != null) {
                        result = responseBody.string();
                    }
                     else  result = null;

                    JSONObject Jobject = new JSONObject(result);

                    // Only a JSON boolean false counts as unverified. True, a string such as
                    // "false", or any other value moves on to the premium check, and a missing key
                    // throws into onFailure.
                    if (Jobject.get("emailvarified").equals(false)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showProgress(false);
                                }

                                if (getView() != null) {


                                    VerificationView view = getView();
                                    view.showEmailNotVerified();
                                }
                            }
                        });


                    } else {

                        // The premium check is posted to the main thread because it reads the view
                        // and the subscription field.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // The progress shown before this request is left visible for the
                                // account request.
                                checkPremiumStatus();
                            }
                        });
                    }
                } catch (JSONException e) {
                    onFailure(call, new IOException(e));
                }
            }




            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressOnMainThread();
            }

        });

    }

    /**
     * Changes the account's e-mail on the backend. On success it switches the verification address
     * to newemail and resends the verification mail there.
     */
    @Override
    public void submitEmailUpdate(String currentemail, String newemail, String firstname, String lastname, String password) {

        if (!AppData.hasInternetConnection()) {
            if (getView() != null) {
                VerificationView view = getView();
                view.showMessage("Verifica tu conexión de internet");

            }
            return;

        }
        if (getView() != null) {
            VerificationView view = getView();
            view.showProgress(true);
        }

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("cmd", "UpdateClient");
        // clientemail names the existing account, and email carries the new address.
        builder.addFormDataPart("clientemail", currentemail);
        builder.addFormDataPart("email", newemail);
        builder.addFormDataPart("password", password);
        MultipartBody body = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.url(AppData.backendUrl("https://backend.service.example/api/client.php"));
        requestBuilder.post(body);

        client.newCall(requestBuilder.build()).enqueue(new Callback() {


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String result;
                    ResponseBody responseBody = response.body();

                    if (responseBody != null) { result = responseBody.string();}
                    else result = null;

                    JSONObject Jobject = new JSONObject(result);

                    // As in resendVerificationEmail, only the string "success" counts. A missing
                    // "result" key throws into onFailure.
                    if (Jobject.get("result").equals("success")) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showProgress(false);
                                }

                                // The assignment expression sets AppData.verification_email and
                                // passes that same value to setEmail, so both hold newemail.
                                AppData.setEmail(AppData.verification_email = newemail);
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.onEmailUpdated();
                                }
                                // Must come after the assignment above, because
                                // resendVerificationEmail reads verification_email. It shows
                                // progress again while that second request runs.
                                resendVerificationEmail();

                            }
                        });




                    } else {

                        // Failure hides progress and shows a fixed message; the stored addresses
                        // are left unchanged.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showProgress(false);
                                }

                                if (getView() != null) {

                                    VerificationView view = getView();
                                    view.showMessage("No se pudo actualizar por correo electrónico.");
                                }
                            }
                        });


                    }
                } catch (JSONException e) {
                    onFailure(call, new IOException(e));
                }

            }

            // Neither the address fields nor the view's screen change here; only progress is
            // hidden.
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressOnMainThread();
            }

        });

    }

}
