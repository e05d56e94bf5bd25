/*
 * Hands a presenter to a PresenterActivity through setPresenter. This must happen before onStart,
 * which calls presenter.start().
 */
package com.velvivia.consumervpn.presentation.base.view;

import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.common.MvpPresenter;

public final class BaseActivity_MembersInjector {

    public static <P extends MvpPresenter<?>> void injectPresenter(PresenterActivity<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
