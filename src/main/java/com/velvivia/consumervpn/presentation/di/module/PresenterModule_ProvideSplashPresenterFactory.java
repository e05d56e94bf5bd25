/*
 * Creates SplashPresenter through PresenterModule.provideSplashPresenter from a scheduler
 * provider, a user repository and a Navigator. The constructor and create() only record the module
 * and the three providers. get() resolves them in that order and passes them to the static
 * provideSplashPresenter helper, which makes the module call.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;

import javax.inject.Provider;

/**
 * Provides SplashPresenter from PresenterModule.provideSplashPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideSplashPresenterFactory implements Provider<SplashPresenter> {

    private final PresenterModule module;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    /**
     * Supplies the plain Navigator, not the FeatureNavigator that other factories in this package
     * pass to their presenters.
     */
    private final Provider<Navigator> navigatorProvider;

    public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<Navigator> navigatorProvider) {
        // Equivalent to the constructor; a static entry point alongside the static
        // provideSplashPresenter helper.
        return new PresenterModule_ProvideSplashPresenterFactory(module, schedulerProviderProvider, userRepositoryProvider, navigatorProvider);
    }

    public static SplashPresenter provideSplashPresenter(PresenterModule instance, SchedulerProvider schedulerProvider, UserRepository userRepository, Navigator navigator) {
        return instance.provideSplashPresenter(schedulerProvider, userRepository, navigator);
    }

    @Override
    public SplashPresenter get() {
        // Each call resolves all three providers afresh before the module builds the presenter.
        return provideSplashPresenter(module, schedulerProviderProvider.get(), userRepositoryProvider.get(), navigatorProvider.get());
    }
}
