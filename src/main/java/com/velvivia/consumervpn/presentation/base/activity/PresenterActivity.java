package com.velvivia.consumervpn.presentation.base.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

/**
 * A screen driven by a presenter: the object graph sets the presenter when the screen injects
 * itself in onCreate; the view is attached and the presenter started on every start, and the
 * presenter is destroyed with the screen.
 */
public abstract class PresenterActivity<P extends MvpPresenter<?>> extends AppCompatActivity {

    P presenter;

    public P getPresenter() {
        return presenter;
    }

    public P presenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void attachView();

    @Override
    protected void onStart() {
        super.onStart();
        attachView();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
