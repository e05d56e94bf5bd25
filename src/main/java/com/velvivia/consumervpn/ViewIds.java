/*
 * Gives code in this package the R.id values of the views it looks up, each constant copying the
 * R.id field of the same name. A renamed or removed view id therefore stops this class from
 * compiling.
 */
package com.velvivia.consumervpn;

import com.altervpn.android.R;

/**
 * View ids of the app's layouts.
 */
public final class ViewIds
{

    /**
     * Mirrors R.id ids. Look the views up through the inflated layout and never store the ids.
     */
    public static final int btn_back = R.id.btn_back;

    public static final int btn_continue = R.id.btn_continue;

    public static final int btn_login = R.id.btn_login;

    public static final int btn_openmail = R.id.btn_openmail;

    public static final int btn_prueba = R.id.btn_prueba;

    public static final int btn_register = R.id.btn_register;

    public static final int editTextCountry = R.id.editTextCountry;

    public static final int editTextEmail = R.id.editTextEmail;

    public static final int editTextFirstName = R.id.editTextFirstName;

    public static final int editTextLastName = R.id.editTextLastName;

    public static final int editTextPassword = R.id.editTextPassword;

    public static final int editTextPhone = R.id.editTextPhone;

    public static final int fastestTextView = R.id.fastestTextView;

    public static final int progressBar = R.id.progressBar;

    public static final int text_register_country = R.id.text_register_country;

    public static final int txt_privacy = R.id.txt_privacy;

    public static final int txt_verify_email = R.id.txt_verify_email;

}
