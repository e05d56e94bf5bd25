/*
 * Connects PresenterModule.provideVerificationPresenter to the Provider<VerificationPresenter>
 * interface, with a scheduler provider and a user repository as inputs. The constructor stores
 * both providers without calling them. They are resolved only when get() runs, after which the
 * static provideVerificationPresenter helper passes the two values to the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.verification.VerificationPresenter;

import javax.inject.Provider;

/**
 * Provides VerificationPresenter from PresenterModule.provideVerificationPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideVerificationPresenterFactory implements Provider<VerificationPresenter> {

    /**
     * Held for the factory's lifetime and used on each get().
     */
    private final PresenterModule module;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Its get() result becomes the second module argument, after the scheduler provider.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    public PresenterModule_ProvideVerificationPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static PresenterModule_ProvideVerificationPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider) {
        return new PresenterModule_ProvideVerificationPresenterFactory(module, schedulerProviderProvider, userRepositoryProvider);
    }

    public static VerificationPresenter provideVerificationPresenter(PresenterModule instance, SchedulerProvider schedulerProvider, UserRepository userRepository) {
        // Returns the module's result directly, so a null from the module reaches the caller of
        // get() unchanged.
        return instance.provideVerificationPresenter(schedulerProvider, userRepository);
    }

    @Override
    public VerificationPresenter get() {
        return provideVerificationPresenter(module, schedulerProviderProvider.get(), userRepositoryProvider.get());
    }
}
