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
        RegisterView view2 = this.callback.presenter.getView();
        if (view2 != null) {
            view2.showError("El servidor no es accesible.");
        }
    }
}
