/*
 * Produces SecondaryPresenter through PresenterModule.provideSecondaryPresenter from five
 * dependencies: the analytics reporter, the settings repository, the VPN manager, a
 * FeatureNavigator over Feature.Destination and the scheduler provider. Here the scheduler
 * provider comes last in the constructor, in create() and in the module call, so a hand-written
 * call site has to follow this order rather than putting the scheduler first. get() resolves all
 * five providers and forwards them through the static helper to the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryPresenter;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

/**
 * Provides SecondaryPresenter from PresenterModule.provideSecondaryPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideSecondaryPresenterFactory implements Provider<SecondaryPresenter> {

    /**
     * Module whose provideSecondaryPresenter receives the five resolved values; what a presenter
     * shares with others is decided there.
     */
    private final PresenterModule module;
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<VpnManager> vpnManagerProvider;
    private final Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider;
    /**
     * Placed last in every parameter list of this class, matching the module method's final
     * parameter.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public PresenterModule_ProvideSecondaryPresenterFactory(PresenterModule module, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<VpnManager> vpnManagerProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.vpnManagerProvider = vpnManagerProvider;
        this.featureNavigatorProvider = featureNavigatorProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static PresenterModule_ProvideSecondaryPresenterFactory create(PresenterModule module, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<VpnManager> vpnManagerProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        // Returns a new factory on each call; factories built over the same providers are not
        // merged.
        return new PresenterModule_ProvideSecondaryPresenterFactory(module, analyticsReporterProvider, settingsRepositoryProvider, vpnManagerProvider, featureNavigatorProvider, schedulerProviderProvider);
    }

    public static SecondaryPresenter provideSecondaryPresenter(PresenterModule instance, AnalyticsReporter analyticsReporter, SettingsRepository settingsRepository, VpnManager vpnManager, FeatureNavigator<Feature.Destination> featureNavigator, SchedulerProvider schedulerProvider) {
        return instance.provideSecondaryPresenter(analyticsReporter, settingsRepository, vpnManager, featureNavigator, schedulerProvider);
    }

    @Override
    public SecondaryPresenter get() {
        // Providers are resolved in declaration order, analytics first and scheduler last, and
        // each call repeats all five lookups.
        return provideSecondaryPresenter(module, analyticsReporterProvider.get(), settingsRepositoryProvider.get(), vpnManagerProvider.get(), featureNavigatorProvider.get(), schedulerProviderProvider.get());
    }
}
