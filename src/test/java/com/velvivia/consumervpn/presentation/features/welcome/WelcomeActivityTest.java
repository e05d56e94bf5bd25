/*
 * Checks the welcome screen's controls and its onboarding pager under Robolectric. A fresh
 * activity is built before each test. click performs a view click and idles the main looper so
 * posted work runs, and nextScreen reads the class name of the Intent the activity started. The
 * tests check where each control leads by the screen started: btn_login opens registration,
 * txt_privacy opens login, and btn_prueba's dialog ends in a toast.
 */
package com.velvivia.consumervpn.presentation.features.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.altervpn.android.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.velvivia.consumervpn.CustomDurationViewerPager;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs anything the click posted to the main thread before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachControlLeadsWhereItSays() {
        click(R.id.btn_login);
        assertEquals(RegisterActivity.class.getName(), nextScreen());
        click(R.id.txt_privacy);
        assertEquals(LoginActivity.class.getName(), nextScreen());

        click(R.id.btn_prueba);
        Dialog skip = ShadowDialog.getLatestDialog();
        ((AlertDialog) skip).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_links_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagerKeepsThePageItScrolledToAmongItsThreeDots() {
        CustomDurationViewerPager pager = activity.findViewById(R.id.pager);
        SpringDotsIndicator dots = activity.findViewById(R.id.dots_indicator);
        // The adapter supplies exactly three pages.
        assertEquals(3, pager.getAdapter().getCount());

        // Measuring and laying out the pager at 1080 by 1920 gives it a nonzero width, so paging
        // and the fake drag have pages to move between.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Passing false jumps without smooth scrolling, so the current item is 2 at once.
        pager.setCurrentItem(2, false);
        // A user's drag changes the scroll state, which must not move the pager by itself.
        pager.beginFakeDrag();
        // A drag begun and ended with no fakeDragBy moves nothing. Any change of page afterwards
        // could only come from the scroll-state change itself.
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, dotCount(dots));
    }

    // The indicator's strip of dots: the descendant group holding the most children.
    private static int dotCount(ViewGroup group) {
        // Starts from this group's own child count and keeps the largest count found in any nested
        // ViewGroup. For example, a root with one child that holds three dots yields max(1, 3) =
        // 3.
        int most = group.getChildCount();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                most = Math.max(most, dotCount((ViewGroup) group.getChildAt(i)));
            }
        }
        return most;
    }
}
