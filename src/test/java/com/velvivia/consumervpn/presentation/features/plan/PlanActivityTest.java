/*
 * Opens the plan screen from home's menu after signing in with an active plan. It checks that the
 * screen shows the signed-in email and the product name. Tapping the update link must start a view
 * intent for the backend's update URL. The link is tapped twice, yet only one intent may start, so
 * a second tap right after the first is ignored.
 */
package com.velvivia.consumervpn.presentation.features.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.SignedIn;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {

    @Test
    public void showsAccountAndOpensUpdatePage() {
        HomeActivity home = SignedIn.home(LocalDate.now().plusMonths(1)).get();
        // clickMenuItem goes through the activity's options-menu handling, as a user's tap would.
        shadowOf(home).clickMenuItem(R.id.item_plan);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), open.getComponent().getClassName());

        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, open).setup().get();
        String info = ((TextView) plan.findViewById(R.id.txt_plan_email)).getText().toString();
        assertTrue(info, info.contains(SignedIn.EMAIL) && info.contains("Premium"));

        plan.findViewById(R.id.txt_main_url).performClick();
        plan.findViewById(R.id.txt_main_url).performClick();
        // Idling lets click handling that was posted to the main looper run before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The expected URL is plan_update_url resolved through AppPrefs.backendUrl, so it follows
        // whatever backend address is configured.
        assertEquals(AppPrefs.backendUrl(plan.getString(R.string.plan_update_url)), update.getDataString());
        // Null here means the second tap started nothing.
        assertEquals(null, shadowOf(plan).getNextStartedActivity());
    }
}
