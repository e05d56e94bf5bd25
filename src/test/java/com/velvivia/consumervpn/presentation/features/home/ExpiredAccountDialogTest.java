/*
 * Drives the expired-account dialog on the home screen under Robolectric. Each test signs in
 * through SignedIn.home with a due date in the past or today, then finds the dialog by its
 * fragment tag. The tests check that the positive button re-runs the check and shows a fresh
 * dialog while the plan stays ended. They also check that the negative button closes it, that a
 * due date of today shows nothing, and that the retry still works after the activity is recreated.
 */
package com.velvivia.consumervpn.presentation.features.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvivia.consumervpn.presentation.SignedIn;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExpiredAccountDialogTest {
    /**
     * This must match the tag HomeActivity gives the dialog fragment; otherwise findFragmentByTag
     * returns null and every test reads as "not shown".
     */
    private static final String TAG = "consumer:ExpiredAccountDialogTag";

    @Test
    public void retryShowsItAgainWhileEndedAndCancelClosesIt() {
        HomeActivity home = SignedIn.home(LocalDate.now().minusDays(1)).get();
        DialogFragment first = shown(home);
        assertNotNull(first);
        press(first, DialogInterface.BUTTON_POSITIVE);
        DialogFragment again = shown(home);
        assertNotNull(again);
        // A new fragment instance, not the first one left open, is what proves the retry ran the
        // check again.
        assertNotSame(first, again);
        press(again, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shown(home));
    }

    @Test
    public void notShownUntilTheDueDateHasPassed() {
        // A plan due today has not yet passed, so only a strictly earlier date counts as ended.
        assertNull(shown(SignedIn.home(LocalDate.now()).get()));
    }

    @Test
    public void retryStillRechecksAfterTheScreenIsRecreated() {
        ActivityController<HomeActivity> home = SignedIn.home(LocalDate.now().minusDays(1));
        home.recreate();
        DialogFragment restored = shown(home.get());
        press(restored, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(restored, shown(home.get()));
        assertNotNull(shown(home.get()));
    }

    private static DialogFragment shown(HomeActivity home) {
        // Idling the main looper first lets pending fragment transactions and posted work commit
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private static void press(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
    }
}
