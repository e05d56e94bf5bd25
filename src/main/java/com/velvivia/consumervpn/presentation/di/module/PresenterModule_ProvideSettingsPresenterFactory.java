/*
 * Backs a Provider<HomeSettingsPresenter> with PresenterModule.provideSettingsPresenter. The
 * result type is HomeSettingsPresenter even though the factory and the module method carry only
 * the Settings name. The factory keeps the module and providers for the settings repository, VPN
 * manager, user repository and scheduler provider, and resolves all four inside get() before
 * handing them to the static helper.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsPresenter;

import javax.inject.Provider;

/**
 * Provides HomeSettingsPresenter from PresenterModule.provideSettingsPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideSettingsPresenterFactory implements Provider<HomeSettingsPresenter> {

    /**
     * Module instance used for every presenter this factory produces.
     */
    private final PresenterModule module;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<VpnManager> vpnManagerProvider;
    /**
     * Resolved third on each get(), after the settings repository and the VPN manager.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public PresenterModule_ProvideSettingsPresenterFactory(PresenterModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<VpnManager> vpnManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.vpnManagerProvider = vpnManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static PresenterModule_ProvideSettingsPresenterFactory create(PresenterModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<VpnManager> vpnManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new PresenterModule_ProvideSettingsPresenterFactory(module, settingsRepositoryProvider, vpnManagerProvider, userRepositoryProvider, schedulerProviderProvider);
    }

    /**
     * Forwards the four values in the order the module method declares them. It adds no checks, so
     * null values reach the module unchanged.
     */
    public static HomeSettingsPresenter provideSettingsPresenter(PresenterModule instance, SettingsRepository settingsRepository, VpnManager vpnManager, UserRepository userRepository, SchedulerProvider schedulerProvider) {
        return instance.provideSettingsPresenter(settingsRepository, vpnManager, userRepository, schedulerProvider);
    }

    @Override
    public HomeSettingsPresenter get() {
        // Four provider lookups per call; any exception from a lookup propagates out of get()
        // unchanged.
        return provideSettingsPresenter(module, settingsRepositoryProvider.get(), vpnManagerProvider.get(), userRepositoryProvider.get(), schedulerProviderProvider.get());
    }
}
