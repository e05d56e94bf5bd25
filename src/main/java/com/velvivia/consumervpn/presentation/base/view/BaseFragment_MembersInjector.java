/*
 * Sits in BaseFragment's package because setPresenter is package-private there. It must run before
 * onStart.
 */
package com.velvivia.consumervpn.presentation.base.view;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;

public final class BaseFragment_MembersInjector {

    public static <P extends MvpPresenter<?>> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
