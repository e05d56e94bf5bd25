/*
 * Posted when the AddClient call fails or its reply cannot be parsed. On the main thread it hides
 * the progress indicator and shows a fixed error message, each only while a view is attached.
 */
package com.velvivia.consumervpn.presentation.features.register;

final class AddOrderFailureRunnable implements Runnable {
    final AddOrderCallback callback;

    AddOrderFailureRunnable(AddOrderCallback callback) {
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
