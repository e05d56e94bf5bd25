package com.velvivia.consumervpn.presentation.owner.presenter;

import androidx.preference.PreferenceFragmentCompat;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

/**
 * A preference screen driven by a presenter: the object graph sets the presenter when the screen
 * injects itself; the view is attached and the presenter started on every start, and the presenter
 * is destroyed with the screen.
 */
public abstract class PresenterFragment<P extends MvpPresenter<?>> extends PreferenceFragmentCompat {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void attachView();

    @Override
    public void onStart() {
        super.onStart();
        attachView();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
