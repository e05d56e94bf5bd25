/*
 * Drives registration as three chained multipart POSTs to one backend endpoint: register sends cmd
 * AddClient, addOrder sends AddOrder with the returned clientid, and addPayment sends AddPayment
 * with the returned orderid. Each later step is started on the main thread by the previous step's
 * success runnable and carries the same email and password. Every step checks connectivity, turns
 * progress on and enqueues its call, and each reply path turns progress off. Only a non-error
 * AddPayment reply saves the credentials to AppPrefs and reports completion to the view. The view
 * sits in one field, read through getView and null-checked before each use.
 */
package com.velvivia.consumervpn.presentation.features.register;

import android.os.Handler;
import android.os.Looper;

import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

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

public final class RegisterPresenterImpl implements RegisterPresenter {
    /**
     * This is null until setView is called. Every use null-checks getView, so the steps still do
     * their non-view work when no view is attached.
     */
    private RegisterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterPresenterImpl(
            UserAuthenticationService userAuthenticationService,
            SchedulerProvider schedulerProvider) {
        Disposables.disposed();
    }


    @Override
    public void destroy() {
        this.disposables.dispose();
        RegisterPresenter.RegisterPresenterDefaults.detachIfAttached(this);
    }

    @Override
    public void onDetach() {
        RegisterPresenter.RegisterPresenterDefaults.clearView(this);
    }

    @Override
    public void register(String Email, String Password, String firstname, String lastname, String phonenumber, String countrycode) {

        // With no connection, the method shows an error and returns before any request. Progress
        // was never turned on in that case, so nothing needs hiding.
        if (!AppPrefs.hasInternetConnection()) {

            RegisterView view = getView();
            if (view != null) {

                view.showError("Verifica tu conexión de internet");

            }
            return;
        }

        RegisterView view = getView();
        if (view != null) {

            // Progress stays on until one of the reply runnables hides it. The next step then
            // turns it on again.
            view.showProgress(true);

        }


        // These are passed to AddOrderCallback so they follow the chain through addOrder to
        // addPayment, where they are saved only after the final success.
        final String email = Email;
        final String password = Password;

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder body_builder = new MultipartBody.Builder();
        body_builder.setType(MultipartBody.FORM);

        // The cmd part selects the server operation, and the other parts carry the new account's
        // details. Note that countrycode is sent under the name country.
        body_builder.addFormDataPart("cmd", "AddClient");
        body_builder.addFormDataPart("email", Email);
        body_builder.addFormDataPart("phonenumber", phonenumber);
        body_builder.addFormDataPart("password", Password);
        body_builder.addFormDataPart("firstname", firstname);
        body_builder.addFormDataPart("lastname", lastname);
        body_builder.addFormDataPart("country", countrycode);

        MultipartBody body = body_builder.build();


        Request.Builder request_builder = new Request.Builder();
        // Each callback parses the reply with JSONObject, so JSON is requested.
        request_builder.addHeader("Accept", "application/json");
        // All three steps post to this same endpoint, passed through AppPrefs.backendUrl.
        request_builder.url(AppPrefs.backendUrl("https://backend.example/api/client.php"));
        request_builder.post(body);
        Request request = request_builder.build();

        // enqueue returns at once. AddOrderCallback handles the reply on an OkHttp thread and, on
        // a non-error result, leads to addOrder with the clientid.
        client.newCall(request).enqueue(new AddOrderCallback(RegisterPresenterImpl.this,email,password));
    }

    @Override
    public void login() {
        RegisterView view = getView();
        if (view != null) {
            view.onRegistrationComplete();
        }
    }

    /**
     * This is the second step, called by AddOrderSuccessRunnable on the main thread with the
     * clientid from the AddClient reply.
     */
    public final void addOrder(String Email, String Password, int clientid) {

        if (!AppPrefs.hasInternetConnection()) {

            RegisterView view = getView();
            if (view != null) {

                view.showError("Verifica tu conexión de internet");

            }
            return;
        }

        RegisterView view = getView();
        if (view != null) {

            view.showProgress(true);

        }



        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder body_builder = new MultipartBody.Builder();
        body_builder.setType(MultipartBody.FORM);
        body_builder.addFormDataPart("cmd", "AddOrder");
        // The id is sent as decimal text; for example, clientid 1042 becomes the form value
        // "1042".
        String number = java.lang.Integer.toString(clientid);

        body_builder.addFormDataPart("clientId", number);

        // productID and paymentmethod are fixed values sent with every order.
        body_builder.addFormDataPart("productID", "33");
        body_builder.addFormDataPart("paymentmethod", "googlepay");

        // Email and password are sent again with the order request.
        body_builder.addFormDataPart("email", Email);
        body_builder.addFormDataPart("password", Password);

        MultipartBody body = body_builder.build();


        Request.Builder request_builder = new Request.Builder();
        request_builder.addHeader("Accept", "application/json");
        request_builder.url(AppPrefs.backendUrl("https://backend.example/api/client.php"));
        request_builder.post(body);
        Request request = request_builder.build();

        // AddPaymentCallback handles the reply and, on a non-error result, leads to addPayment
        // with its orderid.
        client.newCall(request).enqueue(new AddPaymentCallback(RegisterPresenterImpl.this,Email,Password));

    }

    /**
     * This is the final step, called by AddPaymentSuccessRunnable with the orderid from the
     * AddOrder reply. Its reply is handled by the anonymous callback below rather than by a
     * separate class.
     */
    public final void addPayment(String Email,String Password, int orderid) {

        if (!AppPrefs.hasInternetConnection()) {

            RegisterView view = getView();
            if (view != null) {

                view.showError("Verifica tu conexión de internet");

            }
            return;
        }

        RegisterView view = getView();
        if (view != null) {

            view.showProgress(true);

        }


        // These are captured by the success runnable below, which saves them to AppPrefs.
        final String email = Email;
        final String password = Password;

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder body_builder = new MultipartBody.Builder();
        body_builder.setType(MultipartBody.FORM);

        body_builder.addFormDataPart("cmd", "AddPayment");
        String number = java.lang.Integer.toString(orderid);

        body_builder.addFormDataPart("OrderID", number);


        body_builder.addFormDataPart("email", Email);
        body_builder.addFormDataPart("password", Password);

        MultipartBody body = body_builder.build();


        Request.Builder request_builder = new Request.Builder();
        request_builder.addHeader("Accept", "application/json");
        request_builder.url(AppPrefs.backendUrl("https://backend.example/api/client.php"));
        request_builder.post(body);
        Request request = request_builder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This follows the same shape as AddOrderCallback: a successful status is parsed
                // and branched on result, and any other status closes the response and shows a
                // fixed message.
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();

                        final JSONObject json = new JSONObject(responseBody != null ? responseBody.string() : null);
                        // Only an exact "error" string counts as failure. Any other value,
                        // including a non-string one, takes the success branch.
                        if (json.get("result").equals("error")) {

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        RegisterView view = getView();
                                        if (view != null) {
                                            view.showProgress(false);
                                        }
                                        view = getView();
                                        if (view != null) {
                                            view.showError(json.getString("message"));
                                        }
                                    } catch (Throwable throwable) {
                                        // A reply without a message key makes getString throw, and
                                        // rethrow lets that JSONException leave run.
                                        throw rethrow(throwable);
                                    }
                                }

                                // Rethrows a checked exception without declaring it.
                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });

                        } else {

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public final void run() {
                                    RegisterView view = getView();
                                    if (view != null) {
                                        view.showProgress(false);
                                    }
                                    // Credentials are stored only on this path, after the whole
                                    // chain has succeeded, and they are stored even if no view is
                                    // attached.
                                    AppPrefs.setEmail(email);
                                    AppPrefs.setPassword(password);

                                    view = getView();
                                    if (view != null) {
                                        // The view is told of completion before the confirmation
                                        // text is shown through showError.
                                        view.onRegistrationComplete();
                                    }
                                    view = getView();
                                    if (view != null) {
                                        view.showError("Registrado correctamente.");
                                    }
                                }
                            });

                        }

                    } else {

                        // The body is not read on this path, so the response is closed here.
                        response.close();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                RegisterView view = getView();
                                if (view != null) {
                                    view.showProgress(false);
                                }
                                view = getView();
                                if (view != null) {
                                    view.showError("El servidor no es accesible.");
                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    // Non-JSON bodies and a missing result key are reported through the same path
                    // as a network failure.
                    onFailure(call, new IOException(e));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                // onFailure runs either on an OkHttp thread or, through the catch above, inside
                // onResponse. In both cases the view work is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        RegisterView view = getView();
                        if (view != null) {
                            view.showProgress(false);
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

    @Override
    public void attachView(RegisterView view) {
        RegisterPresenter.RegisterPresenterDefaults.attachView(this, view);
    }

    /**
     * Nothing happens on start; requests begin only when register is called.
     */
    @Override
    public void start() {
    }

    @Override
    public RegisterView getView() {
        return view;
    }

    @Override
    public void setView(RegisterView registerView) {
        view = registerView;
    }
}
