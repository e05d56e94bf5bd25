/*
 * Runs the login screen. The login button trims both fields, then either shows the empty-fields
 * message or passes them to LoginPresenter. The register, forgot-password and help links forward
 * their taps to the presenter. The presenter answers through the LoginView methods, which write
 * one message into the shared message line, toggle loading, or navigate through the injected
 * FeatureNavigator. Injection runs in onCreate before any click can reach featureNavigator.
 */
package com.velvivia.consumervpn.presentation.features.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altervpn.android.R;
import com.google.android.material.textfield.TextInputLayout;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

/**
 * The login screen.
 */
public final class LoginActivity extends PresenterActivity<LoginPresenter> implements LoginView {

    FeatureNavigator featureNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before any navigation method, because featureNavigator stays null until
        // injection.
        ComponentHolder.INSTANCE.component(this).inject(this);

        findViewById(R.id.btn_login).setOnClickListener(view -> {
            String email = text(R.id.editTextEmail);
            String password = text(R.id.editTextPassword);
            // Both values are trimmed, so a field holding only spaces counts as empty and never
            // reaches the presenter.
            if (email.isEmpty() || password.isEmpty()) {
                showEmptyFieldsError();
            } else {
                getPresenter().login(email, password);
            }
        });
        findViewById(R.id.txt_register).setOnClickListener(view -> getPresenter().onRegisterClicked());
        findViewById(R.id.txt_forgot_password).setOnClickListener(view -> getPresenter().onForgotPasswordClicked());
        findViewById(R.id.txt_help).setOnClickListener(view -> getPresenter().onHelpClicked());
    }

    private String text(int inputId) {
        // The ids must name TextInputLayout wrappers, or this cast throws. A wrapper without an
        // EditText reads as an empty string.
        EditText editText = ((TextInputLayout) findViewById(inputId)).getEditText();
        return editText != null ? editText.getText().toString().trim() : "";
    }

    /**
     * Errors and status messages all share the one txt_login_message view, so each call replaces
     * the previous text until hideErrors hides it.
     */
    private void showMessage(String message) {
        TextView messageView = findViewById(R.id.txt_login_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the login button is disabled so a second login cannot start, and GONE
        // removes the progress bar from the layout afterwards.
        findViewById(R.id.progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_login).setEnabled(!loading);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void hideErrors() {
        findViewById(R.id.txt_login_message).setVisibility(View.GONE);
    }

    @Override
    public void navigateToForgotPassword() {
        // The forgot-password address is a string resource passed through AppPrefs.backendUrl,
        // then opened by whichever app handles ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse(AppPrefs.backendUrl(getString(R.string.forgot_password_url)))));
    }

    @Override
    public void showEmptyFieldsError() {
        showMessage(getString(R.string.login_empty_fields));
    }

    @Override
    public void navigateToHome() {
        featureNavigator.navigateToHome();
        // finish removes the login screen, so Back from home does not return here.
        finish();
    }

    @Override
    public void showEmailNotVerified() {
        showMessage(getString(R.string.login_email_not_verified));
    }

    @Override
    public void showPlanExpired() {
        showMessage(getString(R.string.login_plan_expired));
    }

    @Override
    public void navigateToSignUp() {
        featureNavigator.navigateToSignUp();
    }

    /**
     * Called when the email still waits for verification: the verification screen takes over.
     */
    @Override
    public void showEmailVerifiedMessage() {
        featureNavigator.navigateToVerification();
    }

    @Override
    public void navigateToRegister() {
        // Register and sign-up both open the same sign-up screen.
        featureNavigator.navigateToSignUp();
    }

    @Override
    public void showConnectionError() {
        showMessage(getString(R.string.error_no_connection));
    }

    @Override
    public void showCheckingEmail() {
        showMessage(getString(R.string.login_checking_email));
    }
}
