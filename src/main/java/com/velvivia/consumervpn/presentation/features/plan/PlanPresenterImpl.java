/*
 * Plan presenter that keeps only the current view reference. start does nothing, while attachView,
 * destroy and onDetach forward to PlanPresenterDefaults.
 */
package com.velvivia.consumervpn.presentation.features.plan;

public final class PlanPresenterImpl implements PlanPresenter {

    /**
     * Read and written only through getView and setView.
     */
    private PlanView view;

    @Override
    public PlanView getView() {
        return view;
    }

    @Override
    public void setView(PlanView planView) {
        this.view = planView;
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        PlanPresenterDefaults.detachIfAttached(this);
    }

    @Override
    public void attachView(PlanView view) {
        PlanPresenterDefaults.attachView(this, view);
    }

    @Override
    public void onDetach() {
        PlanPresenterDefaults.clearView(this);
    }
}
