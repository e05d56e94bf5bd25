/*
 * Drives the login screen, opened from the welcome screen, against the Backend rule's local
 * account server under Robolectric. Each test sets up accounts through the backend, types an email
 * and password, and clicks login. It then waits until the progress bar is gone or another screen
 * has been started. The message label and the next started activity show the outcome. The cases
 * cover a wrong password, an unverified email, empty fields, no network, an unpaid plan followed
 * by payment, and replies the app cannot read.
 */
package com.velvivia.consumervpn.presentation.features.login;

import static com.velvivia.consumervpn.presentation.features.register.Backend.await;
import static com.velvivia.consumervpn.presentation.features.register.Backend.online;
import static com.velvivia.consumervpn.presentation.features.register.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.register.Backend;
import com.velvivia.consumervpn.presentation.features.verification.VerificationActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Before each test the rule starts the account server, points backend.url at it and puts the
     * click throttles on a test clock; afterwards it undoes all of this.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Welcome's login link opens the login screen. */
    private static LoginActivity loginScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The login link is the view with id txt_privacy. Clicking it starts LoginActivity, and
        // that intent is then built into the screen under test.
        welcome.findViewById(R.id.txt_privacy).performClick();
        Intent login = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Logs in and waits until the screen stops loading or moves on; gives the message shown. */
    private static String logIn(LoginActivity screen, String email, String password) throws InterruptedException {
        type(screen, R.id.editTextEmail, email);
        type(screen, R.id.editTextPassword, password);
        screen.findViewById(R.id.btn_login).performClick();
        View progress = screen.findViewById(R.id.progressBar);
        // peek leaves the started intent in place, so tests can still take it with
        // getNextStartedActivity. The second condition ends the wait for logins that move on to
        // another screen.
        await(() -> progress.getVisibility() == View.GONE || shadowOf(screen).peekNextStartedActivity() != null);
        return ((TextView) screen.findViewById(R.id.txt_login_message)).getText().toString();
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        backend.account("ana@example.com", "Secreto12", false);
        LoginActivity screen = loginScreen();

        // This is a wrong password on an existing account; the message comes from the backend, and
        // no screen is opened.
        String shown = logIn(screen, "ana@example.com", "Secreto13");

        assertEquals("Correo electrónico o contraseña incorrectos.", shown);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unverifiedEmailOpensVerificationWithThatEmail() throws Exception {
        backend.account("ana@example.com", "Secreto12", false);
        LoginActivity screen = loginScreen();

        // The password is kept in AppPrefs.verification_password for the verification screen, as
        // the last check in this test confirms.
        logIn(screen, "ana@example.com", "Secreto12");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, next).setup().get();
        assertEquals("ana@example.com", ((TextView) verification.findViewById(R.id.txt_verify_email)).getText().toString());
        assertEquals("Secreto12", AppPrefs.verification_password);
    }

    @Test
    public void emptyFieldsAndNoConnectionShowTheirMessages() throws Exception {
        LoginActivity screen = loginScreen();
        String empty = screen.getString(R.string.login_empty_fields);
        // An empty email alone is enough to get the empty-fields message.
        assertEquals(empty, logIn(screen, "", "Secreto12"));

        // online(false) gives the active network no transport, which
        // AppPrefs.hasInternetConnection treats as offline.
        online(false);
        assertEquals("Verifica tu conexión de internet", logIn(screen, "ana@example.com", "Secreto12"));
        // A blank password is empty too; the fields are checked before the connection.
        assertEquals(empty, logIn(screen, "ana@example.com", "  "));
    }

    @Test
    public void verifiedAccountNeedsAPaidPlanToReachHome() throws Exception {
        backend.account("ana@example.com", "Secreto12", true);
        LoginActivity screen = loginScreen();

        // A verified account without a payment stops at the expired-plan message and stays on the
        // login screen.
        assertEquals("Tu plan ha caducado", logIn(screen, "ana@example.com", "Secreto12"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After pay, account.php reports the plan as paid, so the same login reaches home and
        // stores the email in AppPrefs.
        backend.pay("ana@example.com");
        logIn(screen, "ana@example.com", "Secreto12");

        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ana@example.com", AppPrefs.getEmail());
    }

    @Test
    public void unreadableRepliesEndTheLoginWithAMessage() throws Exception {
        LoginActivity screen = loginScreen();
        String unreachable = "El servidor no es accesible.";
        String page = "502 <html>Bad gateway</html>";
        String success = "200 {\"result\":\"success\"}";

        // The queue holds two replies for two logins, and each login takes one. The HTML 502 page
        // ends the first login, and the JSON error result ends the second.
        backend.replies(page, "200 {\"result\":\"error\"}");
        assertEquals(unreachable, logIn(screen, "ana@example.com", "Secreto12"));
        assertEquals(unreachable, logIn(screen, "ana@example.com", "Secreto12"));
        // Then the email-status check, then the account lookup without its data.
        backend.replies(success, page);
        assertEquals(unreachable, logIn(screen, "ana@example.com", "Secreto12"));
        // Here the third reply is a success result with no account data, and that also ends in the
        // unreachable message.
        backend.replies(success, "200 {\"emailvarified\":true}", success);
        assertEquals(unreachable, logIn(screen, "ana@example.com", "Secreto12"));
    }
}
