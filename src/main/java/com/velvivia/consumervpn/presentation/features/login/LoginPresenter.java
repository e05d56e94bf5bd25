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
        public static void attach(LoginPresenter $this, LoginView view) {
            Intrinsics.checkNotNullParameter(view, "view");
            MvpPresenter.PresenterHelper.attachView($this, view);
        }

        public static void detach(LoginPresenter $this) {
            MvpPresenter.PresenterHelper.detachIfAttached($this);
        }

        public static void destroy(LoginPresenter $this) {
            MvpPresenter.PresenterHelper.clearView($this);
        }
    }
}
