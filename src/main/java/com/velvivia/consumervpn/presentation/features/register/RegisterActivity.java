/*
 * Registration screen that checks names, email, phone, password and country on the device and,
 * when every check passes, hands the values to the presenter's register call. onCreate injects the
 * navigator and subscribes throttled taps for login, register and country choice. The country
 * callback stores a code in countryCode, which submitRegistration later sends. The RegisterView
 * methods show a toast, toggle the progress bar, or go to login and close this screen. Views are
 * looked up through findCachedViewById, and all tap subscriptions are disposed in onDestroy.
 */
package com.velvivia.consumervpn.presentation.features.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.altervpn.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.velvivia.consumervpn.ViewIds;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import s.a.a.i.g;
import s.a.a.i.i;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterActivity extends PresenterActivity<RegisterPresenter>
        implements RegisterView {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public FeatureNavigator featureNavigator;

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        ComponentHolder.INSTANCE.component(this).inject(this);

        // login
        disposables.add(
                RxView.clicks((MaterialButton) findCachedViewById(ViewIds.btn_login))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> getPresenter().login())
        );

        // register
        disposables.add(
                RxView.clicks((MaterialButton) findCachedViewById(ViewIds.btn_register))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> submitRegistration())
        );

        // country
        disposables.add(
                RxView.clicks((TextView) findCachedViewById(ViewIds.text_register_country))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> {

                            // Each accepted tap creates a new g.c for this activity. The callback
                            // given to p copies the selection's d() into the country field and its
                            // a() into countryCode.
                            g.c builder = new g.c(this);

                            builder.p(new i.b() {
                                @Override
                                public void a(final s.a.a.f.a_2 country) {

                                    final EditText countryEditText =
                                            ((TextInputLayout) findCachedViewById(ViewIds.editTextCountry))
                                                    .getEditText();

                                    // getEditText can return null when the layout has no EditText
                                    // child; the code is still stored in that case.
                                    if (countryEditText != null) {
                                        countryEditText.setText(country.d());
                                    }
                                    setCountryCode(country.a());
                                }
                            });
                            builder.o().q(this);
                        })
        );
    }

    /**
     * Created on the first lookup; keys are view ids.
     */
    private HashMap<Integer, View> viewCache;

    @SuppressLint("UseSparseArrays")
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = viewCache.get(viewId);
        // A miss is stored as null, so the next call for that id runs findViewById again.
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Accepts only upper-case, lower-case and whitespace characters: "Abc déf" passes, while
     * "Abc3" and "A-b" fail. An empty string returns true, so callers test for emptiness first.
     */
    public final boolean isLettersOnly(final String input) {
        Intrinsics.checkNotNullParameter(input, "input");

        for (int i = 0, len = input.length(); i < len; i++) {
            if (!Character.isUpperCase(input.charAt(i)) && !Character.isLowerCase(input.charAt(i))  &&
                    !Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns as soon as both cases have been seen: "abcD" returns true at index 3, while "abcd",
     * "ABCD" and "" return false. Digits and symbols count as neither case.
     */
    public final boolean hasUpperAndLowerCase(final String password) {
        Intrinsics.checkNotNullParameter(password, "password");

        boolean hasUpper = false;
        boolean hasLower = false;

        for (int i = 0, len = password.length(); i < len; i++) {
            final char c = password.charAt(i);

            if (Character.isUpperCase(c)) {
                hasUpper = true;
            }

            if (Character.isLowerCase(c)) {
                hasLower = true;
            }

            if (hasUpper && hasLower) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the six fields and runs the checks in a fixed order, showing only the first failure.
     * For example, a badly formed email with an empty phone reports the phone, because phone
     * presence is checked before email format.
     */
    public void submitRegistration() {
        String errorMessage;

        final EditText firstNameEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextFirstName)).getEditText();
        final String firstName = String.valueOf(firstNameEditText != null ? firstNameEditText.getText() : null);
        final EditText lastNameEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextLastName)).getEditText();
        final String lastName = String.valueOf(lastNameEditText != null ? lastNameEditText.getText() : null);
        final EditText emailEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextEmail)).getEditText();
        final String email = String.valueOf(emailEditText != null ? emailEditText.getText() : null);
        final EditText phoneEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextPhone)).getEditText();
        final String phone = String.valueOf(phoneEditText != null ? phoneEditText.getText() : null);
        final EditText passwordEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextPassword)).getEditText();
        final String password = String.valueOf(passwordEditText != null ? passwordEditText.getText() : null);
        final EditText countryEditText = ((TextInputLayout) findCachedViewById(ViewIds.editTextCountry)).getEditText();
        final String country = String.valueOf(countryEditText != null ? countryEditText.getText() : null);

        if (firstName == null || firstName.length() == 0) {
            errorMessage = "Ingresa el nombre por favor.";
        } else if (!isLettersOnly(firstName)) {
            errorMessage = "El nombre solo puede contener caracteres.";
        } else if (lastName == null || lastName.length() == 0) {
            errorMessage = "Ingresa el apellido por favor.";
        } else if (!isLettersOnly(lastName)) {
            errorMessage = "El apellido solo puede contener caracteres.";
        } else if (email == null || email.length() == 0) {
            errorMessage = "Ingresa el correo electrónico por favor.";
        } else if (phone == null || phone.length() == 0) {
            errorMessage = "Ingresa el número telefónico por favor.";
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorMessage = "El formato de correo electrónico no es válido, ingresa un correo electrónico válido.";
        } else if (password == null || password.length() == 0) {
            errorMessage = "Ingresa la contraseña por favor.";
        } else if (password.length() < 8) {
            errorMessage = "La longitud de la contraseña debe ser superior a 8.";
        } else if (!hasUpperAndLowerCase(password)) {
            errorMessage = "La contraseña debe incluir al menos 1 mayúscula y 1 minúscula.";
        } else if (country == null || country.length() == 0) {
            errorMessage = "Seleccione su país por favor.";
        } else {

            // Argument order follows RegisterPresenter.register: email and password first, then
            // the names, phone and country code. The return skips showError.
            getPresenter().register(email, password, firstName, lastName, phone, this.countryCode);

            return;
        }

        showError(errorMessage);
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Public, and null until a country is chosen through the callback set up in onCreate.
     */
    public String countryCode;

    @Override
    public void showError(final String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        // Long toast pinned to the top centre with no offset.
        final Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public void showProgress(boolean show) {
        final View progressBar = this.findCachedViewById(ViewIds.progressBar);

        // GONE hides the bar and also frees its layout space.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRegistrationComplete() {
        // finish closes this screen after the navigator has been asked for the login screen.
        featureNavigator.navigateToLogin();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing ends all three tap subscriptions before the activity is torn down.
        disposables.dispose();
        super.onDestroy();
    }
}
