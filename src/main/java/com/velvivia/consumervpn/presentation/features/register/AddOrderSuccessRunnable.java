package com.velvivia.consumervpn.presentation.features.register;

import org.json.JSONObject;

final class AddOrderSuccessRunnable implements Runnable {
    final AddOrderCallback callback;
    final JSONObject json;

    AddOrderSuccessRunnable(AddOrderCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            RegisterView view = this.callback.presenter.getView();
            if (view != null) {
                view.showProgress(false);
            }
            RegisterPresenterImpl registerPresenterImpl = this.callback.presenter;
            String email = this.callback.email;
            String password = this.callback.password;
            int i = this.json.getInt("clientid");
            registerPresenterImpl.addOrder(email, password, i);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
