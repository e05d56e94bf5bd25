/*
 * Exposes PresenterModule.provideLoginPresenter as a Provider<LoginPresenter>, fed by a scheduler
 * provider and a user repository provider. The module and both providers are fixed at
 * construction. get() resolves the two dependencies and routes them through the static
 * provideLoginPresenter helper, which can also be called directly with values that are already
 * resolved.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;

import javax.inject.Provider;

/**
 * Provides LoginPresenter from PresenterModule.provideLoginPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideLoginPresenterFactory implements Provider<LoginPresenter> {

    private final PresenterModule module;
    /**
     * Supplies the SchedulerProvider handed to the presenter; it is read on every get() and never
     * at construction.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static PresenterModule_ProvideLoginPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        return new PresenterModule_ProvideLoginPresenterFactory(module, schedulerProviderProvider, userRepositoryProvider);
    }

    public static LoginPresenter provideLoginPresenter(PresenterModule instance, SchedulerProvider schedulerProvider, UserRepository userRepository) {
        return instance.provideLoginPresenter(schedulerProvider, userRepository);
    }

    @Override
    public LoginPresenter get() {
        // The scheduler provider is resolved before the user repository; a failure in the first
        // leaves the second unrequested.
        return provideLoginPresenter(module, schedulerProviderProvider.get(), userRepositoryProvider.get());
    }
}
