/*
 * Sets the presenter of a PresenterFragment through its setPresenter, following the same pattern
 * as the activity and fragment injectors.
 */
package com.velvivia.consumervpn.presentation.base.view;

import com.velvivia.consumervpn.presentation.common.MvpPresenter;
import com.velvivia.consumervpn.presentation.owner.presenter.PresenterFragment;

public final class BasePreferenceFragment_MembersInjector {

    public static <P extends MvpPresenter<?>> void injectPresenter(PresenterFragment<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
