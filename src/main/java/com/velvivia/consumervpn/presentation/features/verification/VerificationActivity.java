/*
 * Runs the email-verification screen: it shows the address awaiting verification, opens the
 * device's mail app, and lets the user go back or ask the presenter to continue. The presenter
 * reports back through the VerificationView methods. Every error and message variant ends in a
 * short toast through showError, and success navigates home and closes the screen. When the email
 * is not verified, a dialog offers to resend the message or to enter a new address, which is
 * validated and submitted with the credentials held in AppData. Click subscriptions live in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altervpn.android.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.velvivia.consumervpn.AppData;
import com.velvivia.consumervpn.ViewIds;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public final class VerificationActivity extends PresenterActivity<VerificationPresenter>
        implements VerificationView {
    /**
     * Filled by the injection in onCreate; navigateAfterVerification uses it, so it must be set
     * before any presenter callback arrives.
     */
    @Inject
    public FeatureNavigator featureNavigator;
    /**
     * Address that showEmail puts on screen; null until setVerifyEmail is called from the submit
     * handler or from onEmailUpdated.
     */
    private String verifyEmail;
    /**
     * Created on the first lookup by getCachedView, so it is never read while null.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Holds the three click subscriptions made in onCreate so they can be dropped together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Looks up a view by id once and caches the result.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing view is stored as null, which looks the same as an absent key, so an id not in
        // the layout goes to findViewById again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showEmail() {
        // Reads verifyEmail rather than AppData, so the text shows whatever address was last
        // stored through setVerifyEmail.
        final TextView verify = (TextView) getCachedView(ViewIds.txt_verify_email);
        verify.setText(verifyEmail);
    }

    @Override
    public void showError(final String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(final boolean show) {
        final View progressBar = getCachedView(ViewIds.progressBar);
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUnknownError() {
        final String error = getString(R.string.error_unknown_error);
        showError(error);
    }

    @Override
    public void showNoConnectionError() {
        final String error = getString(R.string.error_no_connection);
        showError(error);
    }

    @Override
    public void showInvalidCredentialsError() {
        final String error = getString(R.string.error_login_username_password_invalid);
        showError(error);
    }

    @Override
    public void navigateAfterVerification() {
        // Finishing after navigating removes this activity from the back stack.
        featureNavigator.navigateToHome();
        finish();
    }

    public final void setVerifyEmail(final String email) {
        this.verifyEmail = email;
    }

    @Override
    public void showMessage(final String message) {
        showError(message);
    }

    @Override
    public void showConnectionError() {
        showNoConnectionError();
    }

    @Override
    public void showServerError() {
        showError(getString(R.string.error_server));
    }

    @Override
    public void showGenericError() {
        showUnknownError();
    }

    @Override
    public void onAccountVerified() {
        navigateAfterVerification();
    }

    @Override
    public void showEmailNotVerified() {
        showError(getString(R.string.login_email_not_verified));
        // The email may not have arrived: the dialog offers to resend it or change the address.
        showResendDialog();
    }

    @Override
    public void onEmailUpdated() {
        // Takes the address from AppData, not from the text the user submitted, so the screen
        // shows whatever AppData holds when the update is reported.
        setVerifyEmail(AppData.verification_email);
        showEmail();
    }

    @Override
    public void showResendDialog() {
        // The positive button leads to the change-address dialog and the negative one asks the
        // presenter to resend the email; either button closes this dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.verification_msg_title);
        builder.setMessage(R.string.verification_msg_desc);

        builder.setPositiveButton(R.string.verification_update,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        showUpdateEmailDialog();
                    }
                });
        builder.setNegativeButton(R.string.verification_resend,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        getPresenter().resendVerificationEmail();
                    }
                });
        final AlertDialog dialog = builder.create();

        dialog.show();

        // Buttons are styled only after show, since getButton returns null before the dialog is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor("#CBDB2A"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#002439"));
        // setTextSize with a plain number uses scaled pixels, and a null family with BOLD picks
        // the default bold typeface.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(13);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
    }

    public final void showUpdateEmailDialog() {
        final ShapeDrawable shape = new ShapeDrawable(new RectShape());
        shape.getPaint().setColor(getResources().getColor(R.color.black));
        shape.getPaint().setStyle(Paint.Style.STROKE);
        shape.getPaint().setStrokeWidth(1);
        // The input is built in code and passed to setView as the whole custom content of the
        // dialog.
        final EditText emailInput = new EditText(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emailInput.setLayoutParams(layoutParams);
        emailInput.setSingleLine();
        emailInput.setTextColor(getResources().getColor(R.color.black));
        emailInput.setHintTextColor(getResources().getColor(R.color.steel_gray_40));
        emailInput.setHint(getString(R.string.verification_input_mail));
        emailInput.requestFocus();

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.verification_update);
        // The message names the current address from AppData, so the user sees which address is
        // being replaced.
        builder.setMessage(getString(R.string.verification_update_desc, AppData.verification_email));
        builder.setView(emailInput);

        builder.setPositiveButton(R.string.verification_submit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Validate form values
                        boolean emailValidation = true;
                        if (Patterns.EMAIL_ADDRESS.matcher(emailInput.getEditableText()
                                .toString())
                                .matches()) {
                            final CharSequence userMailValue =
                                    emailInput.getEditableText()
                                            .toString();
                            if (userMailValue.length() == 0) {
                                emailValidation = false;
                            }
                        } else {
                            emailValidation = false;
                        }
                        if (emailValidation) {
                            // Arguments in interface order: the old address from AppData, the
                            // typed address, empty password and overWriteEmail values, and the
                            // stored verification password.
                            getPresenter()
                                    .submitEmailUpdate(AppData.verification_email,
                                            emailInput.getEditableText()
                                                    .toString(),
                                            "",
                                            "",
                                            AppData.verification_password);
                            // The new address is stored at once, before any reply from the
                            // presenter, but it stays off screen until showEmail runs.
                            setVerifyEmail(emailInput.getEditableText()
                                    .toString());
                        } else {
                            // An invalid address shows the dialog's own description, naming the
                            // current address, as a toast.
                            showError(getString(R.string.verification_update_desc,
                                    AppData.verification_email));
                        }
                    }
                });
        // Cancel needs no action: the shared listener does nothing and the dialog closes by
        // itself.
        builder.setNegativeButton(R.string.generic_button_cancel, NoOpClickListener.INSTANCE);
        final AlertDialog dialog = builder.create();

        dialog.show();

        // Same styling as the resend dialog, again applied only after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(
                "#CBDB2A"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#002439"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(13);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void attachView() {
        // Registers this activity as the presenter's view; getPresenter comes from
        // PresenterActivity.
        getPresenter().attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any getCachedView call below, or findViewById finds
        // nothing.
        setContentView(R.layout.activity_verification);

        // Injection sets featureNavigator before any click handler or presenter callback can use
        // it.
        ComponentHolder.INSTANCE.component(this)
                .inject(this);

        final TextView verify = (TextView) getCachedView(ViewIds.txt_verify_email);
        // The initial text comes straight from AppData, not from verifyEmail.
        if (verify != null) {
            verify.setText(AppData.verification_email);
        }
        // throttleFirst passes the first click and drops any others within the next 500 ms: taps
        // at 0 ms and 200 ms finish the activity once, while a tap at 600 ms would pass again.
        disposables.add(
                RxView.clicks(getCachedView(ViewIds.btn_back))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Unit>() {
                            @Override
                            public void accept(final Unit unit) {
                                finish();
                            }
                        })
        );

        disposables.add(
                RxView.clicks(getCachedView(ViewIds.btn_openmail))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Unit>() {
                            @Override
                            public void accept(final Unit unit) {
                                // Builds a launcher intent for the email app category; NEW_TASK
                                // opens the mail app in its own task, apart from this screen.
                                final Intent intent = Intent.makeMainSelectorActivity(
                                        Intent.ACTION_MAIN,
                                        Intent.CATEGORY_APP_EMAIL);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    showError(getString(R.string.verification_no_mail_app));
                                }
                            }
                        })
        );

        disposables.add(
                RxView.clicks(getCachedView(ViewIds.btn_continue))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Unit>() {
                            @Override
                            public void accept(final Unit unit) {
                                getPresenter().continueVerification();
                            }
                        })
        );
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the click streams so their handlers cannot run against a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }
}
