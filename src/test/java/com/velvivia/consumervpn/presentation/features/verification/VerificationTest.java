/*
 * Exercises the email verification screen that login leaves for an unverified account. screen()
 * seeds Backend with that account and sets AppData's static verification_email and
 * verification_password before building the activity. Clicking Continue while the email is
 * unverified shows a toast and an AlertDialog. Its negative button resends the verification email,
 * and its positive button opens a change-email dialog. notVerifiedDialog walks that path, and
 * press idles the main looper so the dialog's listener runs. The tests cover following the emailed
 * link, changing the address, a failed resend, offline use, and unreadable replies ending the
 * progress bar.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import static com.velvivia.consumervpn.presentation.features.register.Backend.await;
import static com.velvivia.consumervpn.presentation.features.register.Backend.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppData;
import com.velvivia.consumervpn.presentation.features.register.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * The awaits compare toast texts exactly, so these constants must match the app's strings word
     * for word.
     */
    private static final String NOT_VERIFIED = "Tu correo electrónico no está verificado.";
    private static final String SENT = "Se ha enviado un correo electrónico de verificación.";

    @Rule
    public final Backend backend = new Backend();

    /** The screen as login leaves it for an account whose email isn't verified yet. */
    private VerificationActivity screen(String password) throws Exception {
        // The account's password is always Secreto12, while the password argument goes only to
        // AppData. Passing another one makes requests sent with it fail, which the failed-resend
        // test relies on.
        backend.account("ana@example.com", "Secreto12", false);
        // The activity reads these statics when it starts, so they must be set before setup().
        AppData.verification_email = "ana@example.com";
        AppData.verification_password = password;
        return Robolectric.buildActivity(VerificationActivity.class).setup().get();
    }

    private void clickAndAwait(VerificationActivity screen, int buttonId, String message) throws Exception {
        // Cleared so a toast left by an earlier step cannot satisfy the await.
        ShadowToast.reset();
        backend.click(screen.findViewById(buttonId));
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Continue while the email isn't verified, then the dialog's button. */
    private AlertDialog notVerifiedDialog(VerificationActivity screen, int button) throws Exception {
        clickAndAwait(screen, R.id.btn_continue, NOT_VERIFIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reset again so the caller's await sees only the toast the dialog button produces.
        ShadowToast.reset();
        press(dialog, button);
        // After the positive button, this is the change-email dialog it opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A dialog's button; the dialog reports the click through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click's result reaches the dialog's listener through a queued message. Without
        // idling, nothing happens before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address field the change-email dialog holds. */
    private static EditText input(AlertDialog dialog) {
        // The address field is taken as the first child of the dialog's custom view container.
        return (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void followingTheEmailsLinkThenContinueShowsPlanExpired() throws Exception {
        VerificationActivity screen = screen("Secreto12");
        // The screen shows the address from AppData.verification_email.
        assertEquals("ana@example.com", ((TextView) screen.findViewById(R.id.txt_verify_email)).getText().toString());

        notVerifiedDialog(screen, AlertDialog.BUTTON_NEGATIVE);
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Following the link the server recorded for this address marks it verified. The next
        // Continue then gets past verification and reports the expired plan.
        Backend.follow(backend.server.verificationLink("ana@example.com"));
        clickAndAwait(screen, R.id.btn_continue, "Tu plan ha caducado");

        backend.click(screen.findViewById(R.id.btn_openmail));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        // The open-mail action starts an Intent whose selector carries CATEGORY_APP_EMAIL.
        assertTrue(mail.getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // installed activity resolves the intent. The second click therefore reaches the screen's
        // no-mail-app toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        backend.click(screen.findViewById(R.id.btn_openmail));
        assertEquals("No hay ninguna app de correo instalada.", ShadowToast.getTextOfLatestToast());
        backend.click(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeEmailRejectsAMalformedAddressAndUpdatesAGoodOne() throws Exception {
        VerificationActivity screen = screen("Secreto12");
        AlertDialog change = notVerifiedDialog(screen, AlertDialog.BUTTON_POSITIVE);
        // ana@example is rejected, and the toast names the address it would have replaced.
        input(change).setText("ana@example");
        press(change, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ingresa un correo electrónico válido para reemplazar ana@example.com.",
            ShadowToast.getTextOfLatestToast());

        change = notVerifiedDialog(screen, AlertDialog.BUTTON_POSITIVE);
        input(change).setText("nueva@example.com");
        press(change, AlertDialog.BUTTON_POSITIVE);
        await(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));

        // UpdateClient moved the account; the resend went to the new address.
        assertEquals("nueva@example.com", ((TextView) screen.findViewById(R.id.txt_verify_email)).getText().toString());
        // AppData's static is updated too, so later requests use the new address.
        assertEquals("nueva@example.com", AppData.verification_email);
        assertNotNull(backend.server.verificationLink("nueva@example.com"));
        assertTrue(backend.post("account.php", "email", "nueva@example.com", "password", "Secreto12").contains("success"));
    }

    @Test
    public void failedResendAndNoConnectionSaySo() throws Exception {
        // The account exists but this password does not match it, so the resend fails.
        VerificationActivity screen = screen("Otra1234");
        notVerifiedDialog(screen, AlertDialog.BUTTON_NEGATIVE);
        await(() -> "Hubo un problema al enviar el correo electrónico de verificación."
            .equals(ShadowToast.getTextOfLatestToast()));

        // Offline, Continue reports the connection problem.
        online(false);
        clickAndAwait(screen, R.id.btn_continue, "Verifica tu conexión de internet");
    }

    @Test
    public void unreadableRepliesEndTheProgress() throws Exception {
        VerificationActivity screen = screen("Secreto12");
        View progress = screen.findViewById(R.id.progressBar);
        // The resend's reply, then the account lookup's after a verified email.
        backend.replies("200 {\"emailvarified\":false}", "502 <html>Bad gateway</html>");
        notVerifiedDialog(screen, AlertDialog.BUTTON_NEGATIVE);
        // Whatever the replies, the progress bar must end hidden rather than stay visible.
        await(() -> progress.getVisibility() == View.GONE);
        // Second round: a verified reply, then a success reply without the account fields the
        // screen reads next.
        backend.replies("200 {\"emailvarified\":true}", "200 {\"result\":\"success\"}");
        backend.click(screen.findViewById(R.id.btn_continue));
        await(() -> progress.getVisibility() == View.GONE);
    }
}
