/*
 * Posted when the AddOrder call fails or its reply cannot be parsed. On the main thread it hides
 * progress and shows a fixed error message, each only while a view is attached.
 */
package com.velvivia.consumervpn.presentation.features.register;

final class AddPaymentFailureRunnable implements Runnable {
    final AddPaymentCallback callback;

    AddPaymentFailureRunnable(AddPaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        RegisterView view = this.callback.presenter.getView();
        if (view != null) {
            view.showProgress(false);
        }
        view = this.callback.presenter.getView();
        if (view != null) {
            view.showError("El servidor no es accesible.");
        }
    }
}
