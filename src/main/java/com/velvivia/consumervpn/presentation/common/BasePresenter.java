/*
 * Holds one view, which PresenterHelper sets and clears through setView. destroy leaves the
 * detaching to PresenterHelper.
 */
package com.velvivia.consumervpn.presentation.common;

/**
 * Keeps the view of a presenter the way MvpPresenter's helpers do.
 */
public abstract class BasePresenter<V> implements MvpPresenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        PresenterHelper.attachView(this, view);
    }

    @Override
    public void onDetach() {
        PresenterHelper.clearView(this);
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void setView(V view) {
        this.view = view;
    }

    /**
     * Empty by default so subclasses override only what they need; the base screens call it on
     * every onStart.
     */
    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        PresenterHelper.detachIfAttached(this);
    }
}
