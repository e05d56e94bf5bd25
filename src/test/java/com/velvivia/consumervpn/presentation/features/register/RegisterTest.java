/*
 * Drives the sign-up screen end to end under Robolectric. Each test opens the screen from the
 * welcome screen's button and fills the form with Backend's type helper. It then clicks through
 * the Backend rule and waits with Backend.await until the expected toast appears. The same rule
 * holds the state that later account.php posts read back, the replies queued with replies, and the
 * online switch. The tests cover a successful registration, the order in which validation messages
 * appear, and how a taken email, lost connectivity, a stopped server and unreadable replies are
 * reported.
 */
package com.velvivia.consumervpn.presentation.features.register;

import static com.velvivia.consumervpn.presentation.features.register.Backend.await;
import static com.velvivia.consumervpn.presentation.features.register.Backend.online;
import static com.velvivia.consumervpn.presentation.features.register.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.altervpn.android.R;
import com.google.android.material.textfield.TextInputLayout;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * JUnit applies this rule around every test method, and the helpers below reach it through
     * this field for clicks, posts and queued replies.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Welcome's sign-up button opens the form; the form is filled but for the country. */
    private RegisterActivity form(String email) {
        // The screen is reached through the welcome screen's btn_login click. RegisterActivity is
        // then built with the Intent that click started, rather than a bare one.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_login).performClick();
        Intent signUp = shadowOf(welcome).getNextStartedActivity();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, signUp).setup().get();
        // Every field but the country gets a value that passes the rules checked below, such as a
        // nine-character password with both upper and lower case.
        type(screen, R.id.editTextFirstName, "Ana María");
        type(screen, R.id.editTextLastName, "Ruiz");
        type(screen, R.id.editTextEmail, email);
        type(screen, R.id.editTextPhone, "600111222");
        type(screen, R.id.editTextPassword, "Secreto12");
        return screen;
    }

    private void pickCountry(RegisterActivity screen, String name) {
        backend.click(screen.findViewById(R.id.text_register_country));
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The loop has no bound. If the name is not among the items, the index runs past the array
        // and the test fails with ArrayIndexOutOfBoundsException.
        for (int i = 0; ; i++) {
            if (picker.getItems()[i].toString().equals(name)) {
                picker.clickOnItem(i);
                return;
            }
        }
    }

    private void submitAndAwait(RegisterActivity screen, String message) throws InterruptedException {
        // Clearing the toast first means the await can only match a toast from this submission.
        // The validation test submits many times, and an earlier toast could otherwise satisfy it.
        ShadowToast.reset();
        backend.click(screen.findViewById(R.id.btn_register));
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Whatever the outcome, the progress bar must be hidden again once the message has shown.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void newUserRegistersAndLandsOnLogin() throws Exception {
        RegisterActivity screen = form("ana@example.com");
        pickCountry(screen, "Spain");
        assertEquals("Spain", ((TextInputLayout) screen.findViewById(R.id.editTextCountry)).getEditText().getText().toString());
        // Picking the display name also sets the screen's countryCode, here Spain to ES.
        assertEquals("ES", screen.countryCode);

        submitAndAwait(screen, "Registrado correctamente.");

        // On success the screen starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // AddClient made the account with its password, AddOrder ordered the plan.
        String account = backend.post("account.php", "email", "ana@example.com", "password", "Secreto12");
        // The response is the assertion message, so a failure prints what the server returned.
        assertTrue(account, account.contains("\"result\":\"success\"") && account.contains("\"product_name\":\"Premium\""));
    }

    /** Types into one field and submits: the first rule still failing shows its message. */
    private void rule(RegisterActivity screen, int inputId, String text, String message) throws InterruptedException {
        // Fields keep what earlier calls typed. Each call fixes or breaks one field and expects
        // the message of the next rule still failing.
        type(screen, inputId, text);
        submitAndAwait(screen, message);
    }

    @Test
    public void eachRuleShowsItsMessageFirstFailingFirst() throws Exception {
        // Email starts empty and the next three lines clear last name, phone and password. So
        // every field is blank and no country is picked, and the rules below are met one at a
        // time.
        RegisterActivity screen = form("");
        type(screen, R.id.editTextLastName, "");
        type(screen, R.id.editTextPhone, "");
        type(screen, R.id.editTextPassword, "");
        rule(screen, R.id.editTextFirstName, "", "Ingresa el nombre por favor.");
        // Ana2 fails the letters-only check on the first name. Further down, Ruiz-Gil shows that a
        // hyphen fails the last-name check too.
        rule(screen, R.id.editTextFirstName, "Ana2", "El nombre solo puede contener caracteres.");
        rule(screen, R.id.editTextFirstName, "Ana", "Ingresa el apellido por favor.");
        rule(screen, R.id.editTextLastName, "Ruiz-Gil", "El apellido solo puede contener caracteres.");
        rule(screen, R.id.editTextLastName, "Ruiz", "Ingresa el correo electrónico por favor.");
        // An empty phone comes before a malformed email.
        rule(screen, R.id.editTextEmail, "ana@", "Ingresa el número telefónico por favor.");
        rule(screen, R.id.editTextPhone, "600111222",
            "El formato de correo electrónico no es válido, ingresa un correo electrónico válido.");
        rule(screen, R.id.editTextEmail, "ana@example.com", "Ingresa la contraseña por favor.");
        // Secre12 has seven characters and fails the length rule. Secreto12 passes length and
        // case, leaving only the unpicked country.
        rule(screen, R.id.editTextPassword, "Secre12", "La longitud de la contraseña debe ser superior a 8.");
        rule(screen, R.id.editTextPassword, "secreto12", "La contraseña debe incluir al menos 1 mayúscula y 1 minúscula.");
        rule(screen, R.id.editTextPassword, "Secreto12", "Seleccione su país por favor.");
        // No rule let a request through.
        assertTrue(backend.post("account.php", "email", "ana@example.com", "password", "Secreto12").contains("error"));
    }

    @Test
    public void takenEmailNoConnectionAndSilentBackendShowTheirMessages() throws Exception {
        // The address is registered beforehand with another password, so this sign-up hits the
        // taken-email branch.
        backend.account("ana@example.com", "Otra1234", false);
        RegisterActivity screen = form("ana@example.com");
        pickCountry(screen, "Spain");
        submitAndAwait(screen, "El correo electrónico ya está registrado.");

        // The same screen is reused with its form still filled. Each later submission gets past
        // validation and only the network conditions change.
        online(false);
        submitAndAwait(screen, "Verifica tu conexión de internet");

        online(true);
        // Connectivity is back but the server is stopped, so the request cannot connect.
        backend.server.stop();
        submitAndAwait(screen, "El servidor no es accesible.");
        // None of the three failures navigated away.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unreadableRepliesShowTheServerUnreachable() throws Exception {
        RegisterActivity screen = form("ana@example.com");
        pickCountry(screen, "Spain");
        // A successful AddClient reply is reused so the second and third cases get past client
        // creation.
        String client = "200 {\"result\":\"success\",\"clientid\":1}";

        // AddClient's reply, then AddOrder's, then AddPayment's.
        backend.replies("200 <html>Registro</html>");
        // The first reply carries HTML where JSON is expected.
        submitAndAwait(screen, "El servidor no es accesible.");
        // The client step succeeds, then AddOrder gets a 502 with an HTML body.
        backend.replies(client, "502 <html>Bad gateway</html>");
        submitAndAwait(screen, "El servidor no es accesible.");
        // Client and order succeed, but AddPayment's reply has status 200 and an empty body.
        backend.replies(client, "200 {\"result\":\"success\",\"orderid\":1}", "200 ");
        submitAndAwait(screen, "El servidor no es accesible.");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
