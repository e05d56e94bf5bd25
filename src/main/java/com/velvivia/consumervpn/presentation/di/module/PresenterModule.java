/*
 * Creates a new presenter on each call, one method per screen. The constructors draw from a small
 * set of services: a SchedulerProvider, a UserRepository, a Navigator, a VpnManager and a
 * SettingsRepository. Several methods return an implementation class behind an interface type,
 * such as WelcomePresenterImpl behind WelcomePresenter. With no fields, the methods share no state
 * and may be called in any order.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import com.velvivia.consumervpn.domain.datasource.common.NotificationHelper;
import com.velvivia.consumervpn.domain.datasource.common.ServersDataSource;
import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;
import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryPresenter;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenterImpl;
import com.velvivia.consumervpn.presentation.features.plan.PlanPresenter;
import com.velvivia.consumervpn.presentation.features.plan.PlanPresenterImpl;
import com.velvivia.consumervpn.presentation.features.register.RegisterPresenter;
import com.velvivia.consumervpn.presentation.features.register.RegisterPresenterImpl;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportPresenter;
import com.velvivia.consumervpn.presentation.features.verification.VerificationPresenter;
import com.velvivia.consumervpn.presentation.features.verification.VerificationPresenterImpl;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomePresenter;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomePresenterImpl;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsPresenter;

/**
 * The presenters of the screens. UserRepository is the presenters' UserAuthenticationService.
 */
public final class PresenterModule {

    /**
     * The splash presenter receives the scheduler, the user repository and the navigator in the
     * same order as this method's parameters.
     */
    SplashPresenter provideSplashPresenter(SchedulerProvider schedulerProvider, UserRepository userRepository,
        Navigator navigator) {
        return new SplashPresenter(schedulerProvider, userRepository, navigator);
    }

    /**
     * Returns the interface type, so callers see WelcomePresenter and not WelcomePresenterImpl.
     */
    WelcomePresenter provideWelcomePresenter() {
        return new WelcomePresenterImpl();
    }

    /**
     * The constructor takes the user repository first and the scheduler second, the reverse of
     * this method's parameter order; keep that order when editing.
     */
    VerificationPresenter provideVerificationPresenter(SchedulerProvider schedulerProvider,
        UserRepository userRepository) {
        return new VerificationPresenterImpl(userRepository, schedulerProvider);
    }

    /**
     * Built the same way as the verification and login presenters: repository first, then
     * scheduler.
     */
    RegisterPresenter provideRegisterPresenter(SchedulerProvider schedulerProvider, UserRepository userRepository) {
        return new RegisterPresenterImpl(userRepository, schedulerProvider);
    }

    /**
     * Returns LoginPresenterImpl typed as LoginPresenter; the constructor order is repository,
     * then scheduler.
     */
    LoginPresenter provideLoginPresenter(SchedulerProvider schedulerProvider, UserRepository userRepository) {
        return new LoginPresenterImpl(userRepository, schedulerProvider);
    }

    /**
     * Builds HomePresenter from the user repository and the VPN manager, in that order.
     */
    HomePresenter provideHomePresenter(SchedulerProvider schedulerProvider, UserRepository userRepository,
        AuthRepository authRepository, AnalyticsReporter analyticsReporter, SettingsRepository settingsRepository,
        FeatureNavigator<Feature.Destination> featureNavigator, Navigator navigator, VpnManager vpnManager) {
        return new HomePresenter(userRepository, vpnManager);
    }

    /**
     * HomeFragmentPresenter is constructed with the VPN manager.
     */
    HomeFragmentPresenter provideHomeFragmentPresenter(VpnManager vpnManager, SchedulerProvider schedulerProvider,
        SettingsRepository settingsRepository, FeatureNavigator<Feature.Destination> featureNavigator) {
        return new HomeFragmentPresenter(vpnManager);
    }

    /**
     * SecondaryPresenter, like the home fragment presenter, is constructed with the VPN manager.
     */
    SecondaryPresenter provideSecondaryPresenter(AnalyticsReporter analyticsReporter,
        SettingsRepository settingsRepository, VpnManager vpnManager,
        FeatureNavigator<Feature.Destination> featureNavigator, SchedulerProvider schedulerProvider) {
        return new SecondaryPresenter(vpnManager);
    }

    /**
     * The method name says settings, but the return type is HomeSettingsPresenter; the constructor
     * order is settings repository, VPN manager, user repository.
     */
    HomeSettingsPresenter provideSettingsPresenter(SettingsRepository settingsRepository, VpnManager vpnManager,
        UserRepository userRepository, SchedulerProvider schedulerProvider) {
        return new HomeSettingsPresenter(settingsRepository, vpnManager, userRepository);
    }

    /**
     * No dependencies; a new AboutPresenter is made on every call.
     */
    AboutPresenter provideAboutPresenter() {
        return new AboutPresenter();
    }

    /**
     * Returns PlanPresenterImpl behind the PlanPresenter interface, built with no arguments.
     */
    PlanPresenter providePlanPresenter() {
        return new PlanPresenterImpl();
    }

    /**
     * Constructs ContactSupportPresenter with its no-argument constructor.
     */
    ContactSupportPresenter provideContactSupportPresenter(Application application,
        SchedulerProvider schedulerProvider, ServersDataSource serversDataSource,
        NotificationHelper notificationHelper) {
        return new ContactSupportPresenter();
    }
}
