/*
 * Wraps a PresenterModule so that code holding a Provider<AboutPresenter> can obtain the
 * presenter: get() hands the stored module to the static provideAboutPresenter, which calls the
 * module method with no other arguments.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;

import javax.inject.Provider;

/**
 * Provides AboutPresenter from PresenterModule.provideAboutPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideAboutPresenterFactory implements Provider<AboutPresenter> {

    /**
     * Module whose provideAboutPresenter builds every result; it is held for the factory's whole
     * lifetime.
     */
    private final PresenterModule module;

    public PresenterModule_ProvideAboutPresenterFactory(PresenterModule module) {
        this.module = module;
    }

    public static PresenterModule_ProvideAboutPresenterFactory create(PresenterModule module) {
        return new PresenterModule_ProvideAboutPresenterFactory(module);
    }

    public static AboutPresenter provideAboutPresenter(PresenterModule instance) {
        return instance.provideAboutPresenter();
    }

    @Override
    public AboutPresenter get() {
        return provideAboutPresenter(module);
    }
}
