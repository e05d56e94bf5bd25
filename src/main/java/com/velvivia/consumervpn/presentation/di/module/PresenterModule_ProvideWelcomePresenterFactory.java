/*
 * Turns the no-argument PresenterModule.provideWelcomePresenter into a Provider<WelcomePresenter>:
 * get() passes the stored module to the static helper, which makes the module call and returns its
 * result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.welcome.WelcomePresenter;

import javax.inject.Provider;

/**
 * Provides WelcomePresenter from PresenterModule.provideWelcomePresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideWelcomePresenterFactory implements Provider<WelcomePresenter> {

    /**
     * Only dependency; nothing else is needed because the module method takes no parameters.
     */
    private final PresenterModule module;

    public PresenterModule_ProvideWelcomePresenterFactory(PresenterModule module) {
        this.module = module;
    }

    public static PresenterModule_ProvideWelcomePresenterFactory create(PresenterModule module) {
        return new PresenterModule_ProvideWelcomePresenterFactory(module);
    }

    public static WelcomePresenter provideWelcomePresenter(PresenterModule instance) {
        return instance.provideWelcomePresenter();
    }

    @Override
    public WelcomePresenter get() {
        return provideWelcomePresenter(module);
    }
}
