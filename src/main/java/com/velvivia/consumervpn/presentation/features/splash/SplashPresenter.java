/*
 * On start, opens home when the user repository reports a signed-in user and welcome otherwise,
 * then asks the attached view to close.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.common.BasePresenter;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;

/**
 * Routes the start: home for a signed-in user, welcome otherwise.
 */
public final class SplashPresenter extends BasePresenter<SplashView> {

    private final UserRepository userRepository;
    private final Navigator navigator;

    public SplashPresenter(SchedulerProvider schedulerProvider, UserRepository userRepository, Navigator navigator) {
        this.userRepository = userRepository;
        this.navigator = navigator;
    }

    @Override
    public void start() {
        if (userRepository.isLoggedIn()) {
            navigator.openHome();
        } else {
            navigator.openWelcome();
        }
        // Closing comes after navigation, so the next screen is launched before the splash
        // finishes. With no view attached, the splash is not closed.
        SplashView view = getView();
        if (view != null) {
            view.close();
        }
    }
}
