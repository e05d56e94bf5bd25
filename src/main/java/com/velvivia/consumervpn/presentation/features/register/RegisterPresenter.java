/*
 * Presenter contract for registration on top of MvpPresenter<RegisterView>, adding register and
 * login. RegisterPresenterDefaults gives implementations static attach, detach and clear helpers
 * that forward to PresenterHelper.
 */
package com.velvivia.consumervpn.presentation.features.register;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface RegisterPresenter extends MvpPresenter<RegisterView> {

    /**
     * RegisterActivity calls this only after all of its local checks pass, passing the code chosen
     * through the country callback.
     */
    void register(final String email, final String password,
                  final String firstName, final String lastName,
                  final String phone, final String countryCode);

    /**
     * Called for each throttled tap on the login button.
     */
    void login();

    final class RegisterPresenterDefaults {
        public static void attachView(RegisterPresenter registerPresenter, RegisterView view) {
            // A null view fails here, before PresenterHelper is reached.
            Intrinsics.checkNotNullParameter(view, "view");
            PresenterHelper.attachView(registerPresenter, view);
        }

        public static void detachIfAttached(RegisterPresenter registerPresenter) {
            PresenterHelper.detachIfAttached(registerPresenter);
        }

        public static void clearView(RegisterPresenter registerPresenter) {
            PresenterHelper.clearView(registerPresenter);
        }
    }
}
