/*
 * Sets no layout of its own. Once it is injected, SplashPresenter picks the next screen and calls
 * close, which finishes this activity so Back does not return to it.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import android.os.Bundle;

import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

/**
 * The launcher: hands over to the screen the saved session calls for.
 */
public final class SplashActivity extends PresenterActivity<SplashPresenter> implements SplashView {

    ActivityHelper activityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.INSTANCE.component(this).inject(this);
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    @Override
    public void close() {
        finish();
    }
}
