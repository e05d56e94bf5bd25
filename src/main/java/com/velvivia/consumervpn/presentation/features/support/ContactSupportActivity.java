/*
 * Shows the fixed support text in the shared text layout. The presenter is attached, but the
 * screen does nothing beyond displaying that string.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.os.Bundle;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;

/**
 * The contact support screen.
 */
public final class ContactSupportActivity extends PresenterActivity<ContactSupportPresenter> implements ContactSupportView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The text comes straight from a string resource after injection, not from the presenter.
        ComponentHolder.INSTANCE.component(this).inject(this);
        ((TextView) findViewById(R.id.txt_screen_text)).setText(R.string.support_text);
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }
}
