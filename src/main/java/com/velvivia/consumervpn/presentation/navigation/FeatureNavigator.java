/*
 * Turns each navigation request into an Intent and starts it from the held context. Screen
 * destinations go through open, which targets an activity class, while the plan update page and
 * the system VPN settings are built as bare intents. Log-out and closeSettings go through
 * startClearing, which adds FLAG_ACTIVITY_CLEAR_TASK. Every path ends in start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. showSkipDialog and navigateBack use
 * the context directly, and navigateBack casts it to Activity.
 */
package com.velvivia.consumervpn.presentation.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.plan.PlanActivity;
import com.velvivia.consumervpn.presentation.features.register.RegisterActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.verification.VerificationActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the screens of the app's features from the given context; dialogs and going back need an
 * activity.
 */
public class FeatureNavigator<D extends Feature.Destination> {

    /**
     * The type of this context decides which flags start adds, and whether navigateBack can run.
     */
    private final Context context;

    public FeatureNavigator(Context context) {
        this.context = context;
    }

    public void navigateToLogin() {
        open(LoginActivity.class);
    }

    public void navigateToSignUp() {
        open(RegisterActivity.class);
    }

    public void navigateToVerification() {
        open(VerificationActivity.class);
    }

    public void navigateToHome() {
        open(HomeActivity.class);
    }

    /**
     * The page where the plan is updated.
     */
    public void navigateToUpdate() {
        // The address comes from a string resource passed through AppPrefs.backendUrl, then parsed
        // into the ACTION_VIEW data, so the system picks the app that shows it.
        start(new Intent(Intent.ACTION_VIEW,
            Uri.parse(AppPrefs.backendUrl(context.getString(R.string.plan_update_url)))));
    }

    public void openSupport() {
        open(ContactSupportActivity.class);
    }

    public void openAbout() {
        open(AboutActivity.class);
    }

    public void openUpgrade() {
        open(PlanActivity.class);
    }

    /**
     * The system's VPN settings, where the kill switch is set.
     */
    public void openFeature() {
        start(new Intent(Settings.ACTION_VPN_SETTINGS));
    }

    /**
     * onConfirm runs only on the positive button; the cancel button has a null listener, so
     * pressing it just closes the dialog.
     */
    public void showSkipDialog(Function0<Unit> onConfirm) {
        new AlertDialog.Builder(context)
            .setTitle(R.string.welcome_skip_title)
            .setMessage(R.string.welcome_skip_message)
            .setPositiveButton(R.string.welcome_skip_confirm, (dialog, which) -> onConfirm.invoke())
            .setNegativeButton(R.string.generic_button_cancel, null)
            .show();
    }

    /**
     * Needs an Activity context, since the cast fails for any other kind.
     */
    public void navigateBack() {
        ((Activity) context).onBackPressed();
    }

    /**
     * Leaves the settings for the start, which routes by the saved account.
     */
    public void closeSettings() {
        startClearing(SplashActivity.class);
    }

    public void logout() {
        startClearing(WelcomeActivity.class);
    }

    private void open(Class<?> screen) {
        start(new Intent(context, screen));
    }

    /**
     * Clears the existing task so the target screen replaces the back stack, leaving no screen to
     * return to.
     */
    private void startClearing(Class<?> screen) {
        start(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void start(Intent intent) {
        // A context that is not an Activity has no task to start the screen in, so a new one is
        // requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
