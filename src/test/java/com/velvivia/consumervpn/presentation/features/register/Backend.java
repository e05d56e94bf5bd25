package com.velvivia.consumervpn.presentation.features.register;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.AccountBackend;

/**
 * For the register, login and verification tests: the account backend stand-in on 127.0.0.1 with
 * backend.url pointed at it (paid only where a test calls pay(); replies() swaps in given replies),
 * the screens' 500 ms click throttles on a test clock, and bounded waits on the main looper.
 */
public final class Backend extends ExternalResource {

    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** The stand-in, except that the accounts given to pay() are paid. */
    public final AccountBackend server = new AccountBackend() {
        @Override
        protected boolean paid(String email) {
            return paid.contains(email);
        }
    };
    private final TestScheduler clock = new TestScheduler();
    private final Queue<String> replies = new ConcurrentLinkedQueue<>();
    private HttpServer canned;

    @Override
    protected void before() throws IOException {
        System.setProperty("backend.url", server.start(0));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        server.stop();
        if (canned != null) {
            canned.stop(0);
        }
        System.clearProperty("backend.url");
    }

    /** An account as the register screen's AddClient makes it; verified by its email's link if asked. */
    public void account(String email, String password, boolean verified) throws IOException {
        post("client.php", "cmd", "AddClient", "email", email, "phonenumber", "600111222", "password", password,
            "firstname", "Ana", "lastname", "Ruiz", "country", "ES");
        if (verified) {
            post("sendvarificationemail.php", "cmd", "sendvarificationemail", "email", email, "password", password);
            follow(server.verificationLink(email));
        }
    }

    /** From now on account.php answers this account paid, as billing would after a payment. */
    public void pay(String email) {
        paid.add(email);
    }

    /**
     * Points backend.url at a server that gives the next requests these replies in turn, each a
     * status and a body: "502 <html>Bad gateway</html>".
     */
    public void replies(String... replies) throws IOException {
        if (canned == null) {
            canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            canned.createContext("/", exchange -> {
                String reply = this.replies.remove();
                byte[] body = reply.substring(4).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(Integer.parseInt(reply.substring(0, 3)), body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            canned.start();
        }
        this.replies.addAll(Arrays.asList(replies));
        System.setProperty("backend.url", "http://127.0.0.1:" + canned.getAddress().getPort());
    }

    /** Posts a form to /api/{file} on the stand-in and gives the reply's body. */
    public String post(String file, String... fields) throws IOException {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            form.addFormDataPart(fields[i], fields[i + 1]);
        }
        return fetch(new Request.Builder().url(server.baseUrl() + "/api/" + file).post(form.build()).build());
    }

    /** Opens a link as the mail app would. */
    public static String follow(String link) throws IOException {
        return fetch(new Request.Builder().url(link).build());
    }

    private static String fetch(Request request) throws IOException {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A click once the screens' click throttle lets it through. */
    public void click(View view) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
    }

    public static void type(Activity screen, int inputId, String text) {
        ((TextInputLayout) screen.findViewById(inputId)).getEditText().setText(text);
    }

    /** Gives the active network a transport (or none), which AppPrefs.hasInternetConnection checks. */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
