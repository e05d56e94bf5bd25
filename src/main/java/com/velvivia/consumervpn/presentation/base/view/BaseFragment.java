package com.velvivia.consumervpn.presentation.base.view;

import androidx.fragment.app.Fragment;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

/**
 * A fragment driven by a presenter: the object graph sets the presenter when the fragment injects
 * itself; the view is attached and the presenter started on every start, and the presenter is
 * destroyed with the fragment.
 */
public abstract class BaseFragment<P extends MvpPresenter<?>> extends Fragment {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    void setPresenter(P presenter) {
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
