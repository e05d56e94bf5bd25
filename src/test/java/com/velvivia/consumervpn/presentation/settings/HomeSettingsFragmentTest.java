/*
 * Tests the settings fragment that HomeActivity shows in home_settings_container, for a user
 * signed in through SignedIn.home with a date a month from today. open picks the settings menu
 * item and returns the fragment once its container is visible. click lays out the preference
 * RecyclerView and taps the row with a given title, and choose then picks an entry in that
 * preference's list dialog. press taps a button on a dialog fragment found by its tag, and each of
 * these helpers idles the main looper so transactions and callbacks finish before the assertions.
 * The tests check stored values surviving recreation and reopening, and port options following the
 * VPN protocol. They also check which preferences are disabled while connected, and the
 * kill-switch, log-out, support and about flows.
 */
package com.velvivia.consumervpn.presentation.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.SignedIn;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsFragmentTest {
    private ActivityController<HomeActivity> home;

    @Before
    public void signIn() {
        // A new signed-in HomeActivity is built for each test, with the date passed to
        // SignedIn.home set one month ahead.
        home = SignedIn.home(LocalDate.now().plusMonths(1));
    }

    @Test
    public void storesVpnProtocolAndPortAndShowsThemAfterRecreate() {
        HomeSettingsFragment settings = open();
        // The port dialog offers 1194 before any protocol is chosen here, and the summary then
        // shows the chosen value.
        choose(settings, R.string.preference_port_title, "1194");
        assertEquals("1194", list(settings, R.string.preference_port_key).getSummary());
        // Switching to IKEv2 replaces the port with 500, as the assertions after recreate show.
        choose(settings, R.string.preference_vpn_protocol_title, "IKEv2");

        // recreate destroys and rebuilds the activity. Values shown afterwards must have been
        // stored, not just held by the old fragment.
        home.recreate();
        idle();
        settings = shown();
        assertEquals("IKEv2", list(settings, R.string.preference_vpn_protocol_key).getSummary());
        assertEquals("500", list(settings, R.string.preference_port_key).getSummary());
        assertArrayEquals(new CharSequence[] {"500"}, list(settings, R.string.preference_port_key).getEntries());
    }

    @Test
    public void storesTheOtherSettingsAndShowsThem() {
        HomeSettingsFragment settings = open();
        // Each click on a two-state row toggles it. After reopening, reconnect reads unchecked and
        // scramble reads checked.
        click(settings, R.string.preference_reconnect_title);
        click(settings, R.string.preference_scramble_title);
        choose(settings, R.string.preference_protocol_title, "TCP");
        // The entry is picked by its displayed label, while the stored value checked below is
        // FASTEST_SERVER.
        choose(settings, R.string.preference_auto_connect_title,
            settings.getString(R.string.settings_preference_startup_fastest));

        // Popping the back stack closes settings. The container hides and the action bar title
        // returns to the app name.
        home.get().getSupportFragmentManager().popBackStackImmediate();
        assertEquals(View.GONE, home.get().findViewById(R.id.home_settings_container).getVisibility());
        assertEquals(home.get().getString(R.string.app_name), home.get().getSupportActionBar().getTitle());
        settings = open();
        assertFalse(((TwoStatePreference) pref(settings, R.string.preference_reconnect_key)).isChecked());
        assertTrue(((TwoStatePreference) pref(settings, R.string.preference_scramble_key)).isChecked());
        assertEquals("TCP", list(settings, R.string.preference_protocol_key).getValue());
        assertEquals("FASTEST_SERVER", list(settings, R.string.preference_auto_connect_key).getValue());
    }

    @Test
    public void portOptionsFollowTheVpnProtocol() {
        HomeSettingsFragment settings = open();
        choose(settings, R.string.preference_vpn_protocol_title, "IKEv2");
        choose(settings, R.string.preference_vpn_protocol_title, "WireGuard");
        ListPreference port = list(settings, R.string.preference_port_key);
        // WireGuard offers only 443, and the 500 stored under IKEv2 is replaced by it.
        assertArrayEquals(new CharSequence[] {"443"}, port.getEntries());
        assertEquals("443", port.getValue());
        choose(settings, R.string.preference_vpn_protocol_title, "OpenVPN");
        // Back on OpenVPN both ports are offered, and 443 is kept.
        assertArrayEquals(new CharSequence[] {"443", "1194"}, port.getEntries());
        assertEquals("443", port.getValue());
    }

    @Test
    public void connectionPreferencesAreDisabledWhileConnected() {
        View connect = home.get().findViewById(R.id.btn_connect);
        // Connecting completes later, so awaitState polls the state label until it reads
        // connected.
        connect.performClick();
        awaitState(R.string.home_state_connected);
        HomeSettingsFragment settings = open();
        // Reconnect, scramble, protocol and port are disabled while connected, but the VPN
        // protocol choice stays enabled.
        for (int key : new int[] {R.string.preference_reconnect_key, R.string.preference_scramble_key,
            R.string.preference_protocol_key, R.string.preference_port_key}) {
            assertFalse(pref(settings, key).isEnabled());
        }
        assertTrue(pref(settings, R.string.preference_vpn_protocol_key).isEnabled());

        home.get().getSupportFragmentManager().popBackStackImmediate();
        // After disconnecting, a newly opened settings screen enables the port again.
        connect.performClick();
        awaitState(R.string.home_state_disconnected);
        assertTrue(pref(open(), R.string.preference_port_key).isEnabled());
    }

    @Test
    public void killSwitchDialogTakesToWelcomeOnlyWhenAsked() {
        HomeSettingsFragment settings = open();
        click(settings, R.string.preference_kill_switch_title);
        // Cancelling the kill-switch dialog starts no activity.
        press("consumer:KillSwitchDialogTag", DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        click(settings, R.string.preference_kill_switch_title);
        press("consumer:KillSwitchDialogTag", DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Confirming starts Welcome. The bitmask test checks that FLAG_ACTIVITY_CLEAR_TASK is set,
        // whatever other flags are present.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void logOutAfterConfirmingLandsOnWelcome() {
        open();
        // The options menu is built into a RoboMenu to check that the log-out item is visible
        // while settings are open.
        Menu menu = new RoboMenu(home.get());
        home.get().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertTrue(menu.findItem(R.id.item_log_out).isVisible());
        shadowOf(home.get()).clickMenuItem(R.id.item_log_out);
        idle();
        press("consumer:ConfirmDialogTag", DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the confirmation keeps the signed-in email.
        assertEquals(SignedIn.EMAIL, AppPrefs.getEmail());

        shadowOf(home.get()).clickMenuItem(R.id.item_log_out);
        idle();
        press("consumer:ConfirmDialogTag", DialogInterface.BUTTON_POSITIVE);
        // Confirming clears the email, finishes Home and starts Splash. A fresh launch through
        // SignedIn.launch then routes to Welcome.
        assertNull(AppPrefs.getEmail());
        assertTrue(home.get().isFinishing());
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(), SignedIn.launch().getComponent().getClassName());
    }

    @Test
    public void confirmingAfterRecreateStillLogsOut() {
        open();
        shadowOf(home.get()).clickMenuItem(R.id.item_log_out);
        idle();
        // The confirmation is a DialogFragment, so after recreate it is found again by its tag and
        // its positive button still logs out.
        home.recreate();
        idle();
        press("consumer:ConfirmDialogTag", DialogInterface.BUTTON_POSITIVE);
        assertNull(AppPrefs.getEmail());
    }

    @Test
    public void supportAndAboutOpenTheirScreens() {
        HomeSettingsFragment settings = open();
        click(settings, R.string.preference_support_title);
        assertScreen(ContactSupportActivity.class, R.string.support_text);
        click(settings, R.string.preference_about_title);
        assertScreen(AboutActivity.class, R.string.about_text);
    }

    private void assertScreen(Class<? extends android.app.Activity> screen, int text) {
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started Intent builds the target screen, which must show its own text in
        // txt_screen_text.
        android.app.Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals(opened.getString(text), ((TextView) opened.findViewById(R.id.txt_screen_text)).getText().toString());
    }

    private HomeSettingsFragment open() {
        shadowOf(home.get()).clickMenuItem(R.id.item_settings);
        idle();
        return shown();
    }

    private HomeSettingsFragment shown() {
        // The fragment is looked up by its container id only after checking that the container
        // became visible.
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.home_settings_container).getVisibility());
        return (HomeSettingsFragment) home.get().getSupportFragmentManager()
            .findFragmentById(R.id.home_settings_container);
    }

    private void awaitState(int label) {
        TextView state = home.get().findViewById(R.id.txt_vpn_state);
        // The deadline is ten seconds of uptime. Each pass idles the looper so posted UI updates
        // land, then sleeps 20 ms so work off the main thread can progress. A timeout fails with
        // the label's current text.
        long deadline = SystemClock.uptimeMillis() + 10_000;
        while (!state.getText().toString().equals(home.get().getString(label))) {
            assertTrue("state " + state.getText(), SystemClock.uptimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Preference pref(HomeSettingsFragment settings, int key) {
        return settings.findPreference(settings.getString(key));
    }

    private static ListPreference list(HomeSettingsFragment settings, int key) {
        return (ListPreference) pref(settings, key);
    }

    /** Clicks the row with this title in the settings list, as a tap would. */
    private static void click(HomeSettingsFragment settings, int title) {
        RecyclerView rows = settings.getListView();
        // The RecyclerView creates row views only after measure and layout. A 4000 px height lets
        // rows far down the list be laid out, and only laid-out children are searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each preference row carries its title in the android.R.id.title view.
            TextView text = rows.getChildAt(i).findViewById(android.R.id.title);
            if (text.getText().toString().equals(settings.getString(title))) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // A title with no laid-out row fails the test with that title in the message.
        throw new AssertionError("no row " + settings.getString(title));
    }

    /** Opens the list row and picks the entry shown with this text. */
    private void choose(HomeSettingsFragment settings, int title, String entry) {
        click(settings, title);
        // ListPreference's dialog fragment is found under this androidx tag.
        ListView items = dialog("androidx.preference.PreferenceFragment.DIALOG").getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(entry)) {
                // A null view is passed, since the dialog's item listener acts on the position.
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private void press(String tag, int button) {
        dialog(tag).getButton(button).performClick();
        idle();
    }

    private AlertDialog dialog(String tag) {
        // Dialog fragments are found by tag in the activity's fragment manager, and the cast
        // expects an androidx AlertDialog.
        DialogFragment shown = (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag(tag);
        return (AlertDialog) shown.getDialog();
    }

    private static void idle() {
        // Runs every task queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
