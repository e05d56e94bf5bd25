/*
 * Builds RegisterPresenter instances on demand by passing a resolved SchedulerProvider and
 * UserRepository to PresenterModule.provideRegisterPresenter. Construction only stores the module
 * and the two providers. Resolution happens inside get(), which goes through the static
 * provideRegisterPresenter helper so that the module call has a single entry point.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.register.RegisterPresenter;

import javax.inject.Provider;

/**
 * Provides RegisterPresenter from PresenterModule.provideRegisterPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideRegisterPresenterFactory implements Provider<RegisterPresenter> {

    private final PresenterModule module;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Queried once per get(); whether callers share one UserRepository depends on how this
     * provider is bound, not on this factory.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    public PresenterModule_ProvideRegisterPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static PresenterModule_ProvideRegisterPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        return new PresenterModule_ProvideRegisterPresenterFactory(module, schedulerProviderProvider, userRepositoryProvider);
    }

    /**
     * Usable without a factory instance when both dependencies are already in hand; it only
     * forwards them to the module.
     */
    public static RegisterPresenter provideRegisterPresenter(PresenterModule instance, SchedulerProvider schedulerProvider, UserRepository userRepository) {
        return instance.provideRegisterPresenter(schedulerProvider, userRepository);
    }

    @Override
    public RegisterPresenter get() {
        return provideRegisterPresenter(module, schedulerProviderProvider.get(), userRepositoryProvider.get());
    }
}
