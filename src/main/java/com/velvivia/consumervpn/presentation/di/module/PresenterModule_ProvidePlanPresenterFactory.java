/*
 * Lets callers obtain a PlanPresenter through a Provider. get() delegates to the static
 * providePlanPresenter, which invokes the module's no-argument providePlanPresenter on the stored
 * module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.plan.PlanPresenter;

import javax.inject.Provider;

/**
 * Provides PlanPresenter from PresenterModule.providePlanPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvidePlanPresenterFactory implements Provider<PlanPresenter> {

    /**
     * Sole state; no other dependencies are held, so every presenter comes entirely from this
     * module instance.
     */
    private final PresenterModule module;

    public PresenterModule_ProvidePlanPresenterFactory(PresenterModule module) {
        this.module = module;
    }

    public static PresenterModule_ProvidePlanPresenterFactory create(PresenterModule module) {
        return new PresenterModule_ProvidePlanPresenterFactory(module);
    }

    public static PlanPresenter providePlanPresenter(PresenterModule instance) {
        return instance.providePlanPresenter();
    }

    @Override
    public PlanPresenter get() {
        return providePlanPresenter(module);
    }
}
