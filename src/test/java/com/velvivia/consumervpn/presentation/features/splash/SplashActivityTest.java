/*
 * Checks where the splash screen routes on launch; in every case it finishes itself at once. With
 * no saved email, or with an email but no VPN credentials, it starts Welcome. Once credentials are
 * saved as well, it starts Home. The start helper builds a fresh SplashActivity each time and
 * takes the next started Intent from the application's shadow.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().isFinishing());
        // Each call removes the next Intent from the queue, so successive start() calls in one
        // test see only their own launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutSavedAccountTheStartOpensWelcome() {
        assertEquals(WelcomeActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void aSavedSessionOpensHomeAndAnAccountWithoutVpnCredentialsDoesNot() {
        ConsumerApplication app = (ConsumerApplication) RuntimeEnvironment.getApplication();
        AppPrefs.setEmail("ana@example.com");
        assertEquals(WelcomeActivity.class.getName(), start().getComponent().getClassName());

        // Credentials are written through TokenStore into the consumer_preferences file with mode
        // 0, which is MODE_PRIVATE. After that, the splash screen routes to Home.
        new TokenStore(app, app.getSharedPreferences("consumer_preferences", 0), new Gson())
            .save(new VpnCredentials("vpn1", "secret"));
        assertEquals(HomeActivity.class.getName(), start().getComponent().getClassName());
    }
}
