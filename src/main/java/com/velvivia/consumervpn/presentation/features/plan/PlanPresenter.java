package com.velvivia.consumervpn.presentation.features.plan;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

import v.y.d.k;

public interface PlanPresenter extends MvpPresenter<PlanView> {


    /**
     * Shared bodies that PlanPresenterImpl forwards attachView, destroy and detachView to;
     * PresenterHelper does the work.
     */
    final class PlanPresenterDefaults {
        public static void attachView(PlanPresenter planPresenter, PlanView view) {
            k.e(view, "view");
            PresenterHelper.attachView(planPresenter, view);
        }

        public static void detachIfAttached(PlanPresenter planPresenter) {
            PresenterHelper.detachIfAttached(planPresenter);
        }

        public static void clearView(PlanPresenter planPresenter) {
            PresenterHelper.clearView(planPresenter);
        }
    }
}
