/*
 * Shows a fixed text page. It reuses the generic text layout and fills its single text view with
 * the about string, and it attaches itself as the view of its presenter when asked.
 */
package com.velvivia.consumervpn.presentation.features.about;

import android.os.Bundle;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

/**
 * The about screen.
 */
public final class AboutActivity extends PresenterActivity<AboutPresenter> implements AboutView {

    ActivityHelper activityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Injection runs after the layout is set and before the text is filled in.
        ComponentHolder.INSTANCE.component(this).inject(this);
        ((TextView) findViewById(R.id.txt_screen_text)).setText(R.string.about_text);
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }
}
