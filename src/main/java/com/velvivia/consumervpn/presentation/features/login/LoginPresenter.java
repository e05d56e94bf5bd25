package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface LoginPresenter extends MvpPresenter<LoginView> {
    void login(String username, String password);

    void onRegisterClicked();

    void onForgotPasswordClicked();

    void onErrorDismissed();

    void onHelpClicked();

    public final static class LoginPresenterDefaults {
        public static void attach(LoginPresenter presenter, LoginView view) {
            Intrinsics.checkNotNullParameter(view, "view");
            MvpPresenter.PresenterHelper.attachView(presenter, view);
        }

        public static void detach(LoginPresenter presenter) {
            MvpPresenter.PresenterHelper.detachIfAttached(presenter);
        }

        public static void destroy(LoginPresenter presenter) {
            MvpPresenter.PresenterHelper.clearView(presenter);
        }
    }
}
