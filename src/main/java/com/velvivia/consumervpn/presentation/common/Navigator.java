/*
 * Starts the home or welcome screen from the application context instead of from an activity.
 */
package com.velvivia.consumervpn.presentation.common;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;

/**
 * Opens the app's top screens from the application.
 */
public final class Navigator {

    private final Application application;

    public Navigator(Application application, SharedPreferences preferences) {
        this.application = application;
    }

    public void openHome() {
        open(HomeActivity.class);
    }

    public void openWelcome() {
        open(WelcomeActivity.class);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application, not an
     * activity. Android refuses such a start without the flag.
     */
    private void open(Class<?> screen) {
        application.startActivity(new Intent(application, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
