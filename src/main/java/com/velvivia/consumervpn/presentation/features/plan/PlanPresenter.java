/*
 * Presenter contract for the plan screen that adds nothing to MvpPresenter<PlanView>.
 * PlanPresenterDefaults holds static helpers that take the presenter explicitly and forward to
 * PresenterHelper, so implementations share their attach, detach and clear logic.
 */
package com.velvivia.consumervpn.presentation.features.plan;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface PlanPresenter extends MvpPresenter<PlanView> {


    final class PlanPresenterDefaults {
        public static void attachView(PlanPresenter planPresenter, PlanView view) {
            // A null view fails here, before PresenterHelper sees it.
            Intrinsics.checkNotNullParameter(view, "view");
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
