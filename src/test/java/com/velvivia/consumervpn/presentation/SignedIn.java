package com.velvivia.consumervpn.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;

import java.time.LocalDate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test start behind the purchase check: the app's UserRepository authenticates the VPN credentials and
 * AppPrefs gets the account values the login flow stores; then the launcher routes.
 */
public final class SignedIn {
    public static final String EMAIL = "ana@example.com";

    private SignedIn() {
    }

    /** Signs in with a plan due on nextDueDate and opens home through the launcher. */
    public static ActivityController<HomeActivity> home(LocalDate nextDueDate) {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        new UserRepository(new AccountCache(app, PreferenceManager.getDefaultSharedPreferences(app), gson), null,
            new TokenStore(app, app.getSharedPreferences("consumer_preferences", Context.MODE_PRIVATE), gson),
            null, null, null).authenticate(new VpnCredentials("vpn1", "secret")).blockingAwait();
        AppPrefs.setEmail(EMAIL);
        AppPrefs.setPassword("Secret12");
        AppPrefs.setProductName("Premium");
        AppPrefs.setNextDueDate(nextDueDate.toString());
        AppPrefs.setPremium(true);
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Runs the launcher and gives the screen it opens. */
    public static Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
