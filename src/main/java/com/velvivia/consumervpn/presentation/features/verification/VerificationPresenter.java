/*
 * Defines what the verification screen asks of its presenter: resend the email, continue, and
 * submit a changed address. The nested class gives implementations static bodies for attach,
 * destroy and stop that forward to MvpPresenter.PresenterHelper.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

public interface VerificationPresenter extends MvpPresenter<VerificationView> {

    void resendVerificationEmail();

    void continueVerification();

    /**
     * VerificationActivity passes the old address from AppData, the typed address, two empty
     * strings and the stored password, in this order.
     */
    void submitEmailUpdate(String verificationEmail,
                           String email,
                           String password,
                           String overWriteEmail,
                           String verificationPassword);

    // Default method bodies, delegating to the MvpPresenter defaults.
    final class VerificationPresenterDefaults {

        public static void attachDefaultView(VerificationPresenter presenter,
                                             VerificationView view) {
            MvpPresenter.PresenterHelper.attachView(presenter, view);
        }

        public static void destroyDefault(VerificationPresenter presenter) {
            MvpPresenter.PresenterHelper.detachIfAttached(presenter);
        }

        public static void stopDefault(VerificationPresenter presenter) {
            MvpPresenter.PresenterHelper.clearView(presenter);
        }
    }
}
