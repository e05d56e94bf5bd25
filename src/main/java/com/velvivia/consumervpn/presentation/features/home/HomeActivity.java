/*
 * Hosts the home screen: a main fragment and a secondary fragment, plus a settings container that
 * is shown only while the back stack has entries. The options menu opens settings as a back-stack
 * transaction or hands off to the navigator for the plan screen. When the presenter reports an
 * expired account, a tagged dialog is shown, or an existing one is reused. Its retry button makes
 * the presenter check the account again, once the dialog's removal has gone through.
 */
package com.velvivia.consumervpn.presentation.features.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.altervpn.android.R;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.common.expiredaccount.ExpiredAccountDialog;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryFragment;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsFragment;

/**
 * Home: the connection and the server list; the menu opens the settings and the plan.
 */
public final class HomeActivity extends PresenterActivity<HomePresenter>
    implements HomeView, ExpiredAccountDialog.Listener {

    /**
     * Fixed tag that lets showExpiredAccount find a dialog that is already showing, so repeated
     * calls reuse it instead of stacking copies.
     */
    private static final String EXPIRED_DIALOG_TAG = "consumer:ExpiredAccountDialogTag";

    FeatureNavigator featureNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ComponentHolder.INSTANCE.component(this).inject(this);
        // The settings cover home while they are on the back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showSettingsWhenOpen);
        // Called once directly because the listener fires only on later changes, while a recreated
        // screen may already have a restored back stack holding the settings.
        showSettingsWhenOpen();
        // Only on first creation; after a recreation the fragment manager restores both fragments,
        // and adding them again would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.home_main_container, new HomeFragment())
                .add(R.id.home_secondary_container, new SecondaryFragment())
                .commit();
        }
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_settings) {
            // Any entry on the back stack means the settings are already open, so a second tap is
            // consumed without stacking another copy.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                return true;
            }
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_settings_container, new HomeSettingsFragment())
                .addToBackStack(null)
                .commit();
            return true;
        }
        if (item.getItemId() == R.id.item_plan) {
            featureNavigator.openUpgrade();
            return true;
        }
        // Items other than settings and plan fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void showSettingsWhenOpen() {
        // For example, a count of 1 after opening settings makes the container visible; pressing
        // back pops it to 0, which hides the container and restores the activity title.
        boolean open = getSupportFragmentManager().getBackStackEntryCount() > 0;
        findViewById(R.id.home_settings_container).setVisibility(open ? View.VISIBLE : View.GONE);
        if (!open && getSupportActionBar() != null) {
            // The settings put their own title on the action bar.
            getSupportActionBar().setTitle(getTitle());
        }
    }

    @Override
    public void showExpiredAccount() {
        ExpiredAccountDialog dialog = (ExpiredAccountDialog) getSupportFragmentManager()
            .findFragmentByTag(EXPIRED_DIALOG_TAG);
        // A restored or already showing dialog is kept, so only one expired-account dialog exists
        // at a time.
        if (dialog == null) {
            dialog = new ExpiredAccountDialog();
            dialog.show(getSupportFragmentManager(), EXPIRED_DIALOG_TAG);
        }
        // Also a dialog restored with a recreated screen reports to this one.
        dialog.setListener(this);
    }

    @Override
    public void onButtonClicked(int buttonTextRes) {
        // Only the retry button acts here; any other button text is ignored.
        if (buttonTextRes == R.string.home_dialog_expired_account_retry) {
            // After the dialog's own dismissal, so a still-ended subscription shows it again.
            getWindow().getDecorView().post(() -> {
                // Flushes the pending removal so that, if checkAccount leads back to
                // showExpiredAccount, the tag lookup finds no dialog and shows a fresh one.
                getSupportFragmentManager().executePendingTransactions();
                getPresenter().checkAccount();
            });
        }
    }
}
