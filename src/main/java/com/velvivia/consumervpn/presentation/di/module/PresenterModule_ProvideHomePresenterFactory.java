/*
 * Supplies HomePresenter by forwarding eight resolved dependencies to
 * PresenterModule.provideHomePresenter. The factory holds the module and one provider per
 * dependency: the scheduler provider, the user and auth repositories, the analytics reporter, the
 * settings repository, the feature navigator, the navigator and the VPN manager. Nothing is
 * resolved when the factory is created. get() resolves them in that fixed order and hands them to
 * the static helper, which makes the single call into the module. The static helper also lets
 * other code build a presenter from values it already has.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;
import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

/**
 * Provides HomePresenter from PresenterModule.provideHomePresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideHomePresenterFactory implements Provider<HomePresenter> {

    /**
     * Module instance whose provideHomePresenter does the actual construction; the factory adds no
     * logic around that call.
     */
    private final PresenterModule module;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * Two navigation collaborators are injected: this FeatureNavigator over Feature.Destination
     * and the separate Navigator below. They are distinct types and are not interchangeable.
     */
    private final Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<VpnManager> vpnManagerProvider;

    /**
     * The nine parameters are stored as given. The last eight follow the module method's parameter
     * order, so get() can pass them positionally.
     */
    public PresenterModule_ProvideHomePresenterFactory(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider, Provider<Navigator> navigatorProvider, Provider<VpnManager> vpnManagerProvider) {
        this.module = module;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.featureNavigatorProvider = featureNavigatorProvider;
        this.navigatorProvider = navigatorProvider;
        this.vpnManagerProvider = vpnManagerProvider;
    }

    public static PresenterModule_ProvideHomePresenterFactory create(PresenterModule module, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FeatureNavigator<Feature.Destination>> featureNavigatorProvider, Provider<Navigator> navigatorProvider, Provider<VpnManager> vpnManagerProvider) {
        return new PresenterModule_ProvideHomePresenterFactory(module, schedulerProviderProvider, userRepositoryProvider, authRepositoryProvider, analyticsReporterProvider, settingsRepositoryProvider, featureNavigatorProvider, navigatorProvider, vpnManagerProvider);
    }

    /**
     * Pure pass-through: returns whatever the module method returns for these eight values.
     */
    public static HomePresenter provideHomePresenter(PresenterModule instance, SchedulerProvider schedulerProvider, UserRepository userRepository, AuthRepository authRepository, AnalyticsReporter analyticsReporter, SettingsRepository settingsRepository, FeatureNavigator<Feature.Destination> featureNavigator, Navigator navigator, VpnManager vpnManager) {
        return instance.provideHomePresenter(schedulerProvider, userRepository, authRepository, analyticsReporter, settingsRepository, featureNavigator, navigator, vpnManager);
    }

    @Override
    public HomePresenter get() {
        // Providers are called left to right in parameter order; an exception from any of them
        // aborts the call before the module method runs.
        return provideHomePresenter(module, schedulerProviderProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), analyticsReporterProvider.get(), settingsRepositoryProvider.get(), featureNavigatorProvider.get(), navigatorProvider.get(), vpnManagerProvider.get());
    }
}
