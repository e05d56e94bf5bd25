package com.velvivia.consumervpn.presentation.home.dialog;

/**
 * Told which button closed the log-out confirmation.
 */
public interface DialogResultListener {

    void onLogoutConfirmed(int which);
}
