/*
 * Contract for the login screen presenter, adding login and navigation callbacks to the generic
 * MvpPresenter.
 */
package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void login(String username, String password);

    void onRegisterClicked();

    void onForgotPasswordClicked();

    void onErrorDismissed();

    void onHelpClicked();

    /**
     * LoginPresenterImpl routes attachView, destroy and onDetach through these helpers. Each
     * delegates to MvpPresenter.PresenterHelper, and attachView null-checks the view first.
     */
    public final static class LoginPresenterDefaults {
        public static void attachView(LoginPresenter presenter, LoginView view) {
            Intrinsics.checkNotNullParameter(view, "view");
            MvpPresenter.PresenterHelper.attachView(presenter, view);
        }

        public static void detachIfAttached(LoginPresenter presenter) {
            MvpPresenter.PresenterHelper.detachIfAttached(presenter);
        }

        public static void clearView(LoginPresenter presenter) {
            MvpPresenter.PresenterHelper.clearView(presenter);
        }
    }
}
