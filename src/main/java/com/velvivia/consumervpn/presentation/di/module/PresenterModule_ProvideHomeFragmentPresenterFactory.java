/*
 * Adapts PresenterModule.provideHomeFragmentPresenter into a Provider<HomeFragmentPresenter>. It
 * keeps the module plus four providers, for the VPN manager, the scheduler provider, the settings
 * repository and a FeatureNavigator typed to Feature.Destination, and reads them only inside
 * get(). The static provideHomeFragmentPresenter helper is the one route to the module method,
 * both for get() and for callers that resolved the dependencies themselves.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

/**
 * Provides HomeFragmentPresenter from PresenterModule.provideHomeFragmentPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideHomeFragmentPresenterFactory implements Provider<HomeFragmentPresenter> {

    private final PresenterModule module;
    private final Provider<VpnManager> vpnManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * Typed to FeatureNavigator<Feature.Destination>, so only a navigator over that destination
     * type can be wired in here.
     */
    private final Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider;

    public PresenterModule_ProvideHomeFragmentPresenterFactory(PresenterModule module, Provider<VpnManager> vpnManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider) {
        this.module = module;
        this.vpnManagerProvider = vpnManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.featureNavigatorProvider = featureNavigatorProvider;
    }

    /**
     * Static alternative to the constructor; each call returns a new factory over the given
     * providers.
     */
    public static PresenterModule_ProvideHomeFragmentPresenterFactory create(PresenterModule module, Provider<VpnManager> vpnManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider) {
        return new PresenterModule_ProvideHomeFragmentPresenterFactory(module, vpnManagerProvider, schedulerProviderProvider, settingsRepositoryProvider, featureNavigatorProvider);
    }

    public static HomeFragmentPresenter provideHomeFragmentPresenter(PresenterModule instance, VpnManager vpnManager, SchedulerProvider schedulerProvider, SettingsRepository settingsRepository, FeatureNavigator<Feature.Destination> featureNavigator) {
        return instance.provideHomeFragmentPresenter(vpnManager, schedulerProvider, settingsRepository, featureNavigator);
    }

    @Override
    public HomeFragmentPresenter get() {
        // Each call asks all four providers again. Whether the presenter or its dependencies are
        // shared therefore depends on those providers and on the module method, not on this
        // factory.
        return provideHomeFragmentPresenter(module, vpnManagerProvider.get(), schedulerProviderProvider.get(), settingsRepositoryProvider.get(), featureNavigatorProvider.get());
    }
}
