/*
 * Implements the application's Dagger graph. The Builder collects the modules, and the constructor
 * stores them and runs initialize, which wires one Provider per binding. Injection into the root's
 * own targets goes through private provide methods that call the module factories directly, while
 * the nested subcomponent and its per-activity injector read the Provider fields to build
 * presenters. Only the Context, Application, WorkManager, AppInjector and FeatureNavigator
 * providers are wrapped in DoubleCheck and so yield one instance per component. Every other
 * binding asks its module again on each request, and initialize must assign each provider before
 * any provider that consumes it.
 */
package com.velvivia.consumervpn.presentation.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.receivers.VpnReceiver_MembersInjector;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker_MembersInjector;
import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.datasource.common.NotificationHelper;
import com.velvivia.consumervpn.domain.datasource.common.ServersDataSource;
import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.gateway.TokenRefreshClient;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.gateway.VpnConnection;
import com.velvivia.consumervpn.domain.gateway.VpnConnectionHelper;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.notification.NotificationCenter;
import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;
import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.AppInjector;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.ConsumerApplication_MembersInjector;
import com.velvivia.consumervpn.presentation.base.view.BaseActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.base.view.BaseFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.base.view.BasePreferenceFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvideActivityFactory;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule_ProvideActivityHelperFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideAppInjectorFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideApplicationFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideContextFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideFeatureNavigatorFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNavigatorFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNetworkConfigFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNotificationCenterFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNotificationDispatcherFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNotificationFactoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideNotificationManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvidePreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideSchedulerProviderFactory;
import com.velvivia.consumervpn.presentation.di.module.ApplicationModule_ProvideWorkManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideServersRefreshClientFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideServersRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideTokenRefreshClientFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideTokenRefresherFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideVpnConnectionFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideVpnConnectionHelperFactory;
import com.velvivia.consumervpn.presentation.di.module.ClientModule_ProvideVpnStateManagerFactory;
import com.velvivia.consumervpn.presentation.di.module.NetworkModule;
import com.velvivia.consumervpn.presentation.di.module.NetworkModule_ProvideNetworkClientFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideAboutPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideContactSupportPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideHomeFragmentPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideHomePresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideLoginPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvidePlanPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideRegisterPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideSecondaryPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideSplashPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideVerificationPresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule_ProvideWelcomePresenterFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvideNotificationHelperFactory;
import com.velvivia.consumervpn.presentation.di.module.ServiceModule_ProvideServersDataSourceFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideAccountCacheFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideDefaultPreferencesFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideGsonFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideMoshiFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideSessionCacheFactory;
import com.velvivia.consumervpn.presentation.di.module.StorageModule_ProvideTokenStoreFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule;
import com.velvivia.consumervpn.presentation.di.module.WorkModule_ProvideAnalyticsReporterFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule_ProvideAuthRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule_ProvideSettingsRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule_ProvideUserRepositoryFactory;
import com.velvivia.consumervpn.presentation.di.module.WorkModule_ProvideVpnManagerFactory;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.HomePresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragmentPresenter;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryFragment;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.features.home.secondary.SecondaryPresenter;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.login.LoginPresenter;
import com.velvivia.consumervpn.presentation.features.plan.PlanActivity;
import com.velvivia.consumervpn.presentation.features.plan.PlanActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.plan.PlanPresenter;
import com.velvivia.consumervpn.presentation.features.register.RegisterActivity;
import com.velvivia.consumervpn.presentation.features.register.RegisterActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.register.RegisterPresenter;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.splash.SplashPresenter;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportPresenter;
import com.velvivia.consumervpn.presentation.features.verification.VerificationActivity;
import com.velvivia.consumervpn.presentation.features.verification.VerificationActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.verification.VerificationPresenter;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomeActivity_MembersInjector;
import com.velvivia.consumervpn.presentation.features.welcome.WelcomePresenter;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsFragment;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsFragment_MembersInjector;
import com.velvivia.consumervpn.presentation.settings.HomeSettingsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized in initialize, so every consumer in this component receives the same Context from
   * ApplicationModule.
   */
  private Provider<Context> contextProvider;

  /**
   * Not memoized; it is captured by the notification factory provider and the AppInjector factory.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationFactory> notificationFactoryProvider;

  /**
   * Captured by both the VPN state manager provider and the AppInjector factory; each get() walks
   * the factory and manager chain again.
   */
  private Provider<NotificationDispatcher>
      notificationDispatcherProvider;

  /**
   * Each get() asks ClientModule for a state manager built from the shared Context and a newly
   * obtained dispatcher.
   */
  private Provider<VpnStateManager> vpnStateManagerProvider;

  /**
   * Kept for the private provide methods, which call the module factories with it directly instead
   * of going through a Provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Memoized Application that backs every preferences, cache, store and WorkManager binding below.
   */
  private Provider<Application> applicationProvider;

  /**
   * SharedPreferences from StorageModule; only the account cache reads it, while the session cache
   * and token store read preferencesProvider.
   */
  private Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * Shared by the account cache and token store factories.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Captured by the user repository, auth repository, servers data source and notification helper
   * providers.
   */
  private Provider<AccountCache> accountCacheProvider;

  /**
   * SharedPreferences from ApplicationModule, read by the session cache, token store and navigator
   * providers.
   */
  private Provider<SharedPreferences> preferencesProvider;

  /**
   * Typed as Gson but obtained from StorageModule_ProvideMoshiFactory; only the session cache
   * provider captures it.
   */
  private Provider<Gson> moshiProvider;

  /**
   * Consumed by the user repository and settings repository providers.
   */
  private Provider<SessionCache> sessionCacheProvider;

  private final ClientModule clientModule;

  /**
   * Captured by the user and settings repositories and by the servers data source and notification
   * helper providers.
   */
  private Provider<TokenStore> tokenStoreProvider;

  private Provider<ServersRefreshClient> serversRefreshClientProvider;

  /**
   * Memoized WorkManager built from the Application; the servers repository and the token
   * refresher draw on this single instance.
   */
  private Provider<WorkManager> workManagerProvider;

  private Provider<ServersRepository> serversRepositoryProvider;

  private final WorkModule workModule;

  /**
   * Feeds both the user repository and the analytics reporter.
   */
  private Provider<TokenRefresher> tokenRefreshProvider;

  /**
   * Consumed by the VPN manager and by the splash, verification, register, login, home and
   * settings presenters.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Only the settings repository provider captures this.
   */
  private Provider<VpnConnection> vpnConnectionProvider;

  private Provider<SettingsRepository>
      settingsRepositoryProvider;

  /**
   * Not memoized, so each get() rebuilds the state manager, user repository and settings
   * repository chain beneath it.
   */
  private Provider<VpnManager> vpnManagerProvider;

  /**
   * Memoized so the application always receives one AppInjector; its factory takes the VPN
   * manager, scheduler and three notification providers.
   */
  private Provider<AppInjector> appInjectorProvider;

  /**
   * Built from the Application and the ApplicationModule preferences; the splash and home
   * presenters use it.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Read only by provideNetworkClient; no Provider field wraps a NetworkModule binding.
   */
  private final NetworkModule networkModule;

  private Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * Not memoized; the AppInjector factory and most presenters capture it.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private final StorageModule storageModule;

  /**
   * Memoized, so the home, home fragment and secondary presenters share one navigator per
   * component.
   */
  private Provider<FeatureNavigator<Feature.Destination>>
      featureNavigatorProvider;

  /**
   * Captured by both the servers data source and the notification helper.
   */
  private Provider<NotificationCenter>
      notificationCenterProvider;

  /**
   * Built from the Application; it feeds the servers data source and the notification helper.
   */
  private Provider<TokenRefreshClient> tokenRefreshClientProvider;

  /**
   * Only the contact support presenter consumes this.
   */
  private Provider<ServersDataSource>
      serversDataSourceProvider;

  /**
   * Only the notification helper consumes this.
   */
  private Provider<VpnConnectionHelper> vpnConnectionHelperProvider;

  /**
   * Only the contact support presenter consumes this.
   */
  private Provider<NotificationHelper>
      notificationHelperProvider;

  /**
   * ServiceModule is not kept in a field; it lives on only inside the providers that initialize
   * builds from it.
   */
  private DaggerApplicationComponent(
      NetworkModule networkModuleParam,
      ApplicationModule applicationModuleParam,
      WorkModule workModuleParam,
      ClientModule clientModuleParam,
      StorageModule storageModuleParam,
      ServiceModule serviceModuleParam) {
    // The module fields must be set here because the private provide methods read them later,
    // whenever an inject method runs.
    this.applicationModule = applicationModuleParam;
    this.networkModule = networkModuleParam;
    this.clientModule = clientModuleParam;
    this.storageModule = storageModuleParam;
    this.workModule = workModuleParam;
    // initialize reads the parameters rather than the fields, so its own work does not depend on
    // the assignments above.
    initialize(
        networkModuleParam,
        applicationModuleParam,
        workModuleParam,
        clientModuleParam,
        storageModuleParam,
        serviceModuleParam);
  }

  /**
   * Entry point; build() on the returned Builder fails unless applicationModule was supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each private provide method calls a module's static factory with freshly obtained
   * dependencies, so every call yields whatever the module returns for new arguments, and nothing
   * is cached here beyond what the memoized providers hand out.
   */
  private SharedPreferences provideDefaultPreferences() {
    return StorageModule_ProvideDefaultPreferencesFactory.provideDefaultPreferences(
        storageModule, applicationProvider.get());
  }

  /**
   * Feeds the session cache and the token store, not the account cache.
   */
  private SharedPreferences providePreferences() {
    return ApplicationModule_ProvidePreferencesFactory.providePreferences(
        applicationModule, applicationProvider.get());
  }

  /**
   * The Gson passed here comes from the moshi factory, while the account cache and token store use
   * provideGson.
   */
  private SessionCache provideSessionCache() {
    return StorageModule_ProvideSessionCacheFactory.provideSessionCache(
        storageModule,
        applicationProvider.get(),
        providePreferences(),
        StorageModule_ProvideMoshiFactory.provideMoshi(storageModule));
  }

  /**
   * Uses the StorageModule preferences, a different binding from the one the session cache and
   * token store use.
   */
  private AccountCache provideAccountCache() {
    return StorageModule_ProvideAccountCacheFactory.provideAccountCache(
        storageModule,
        applicationProvider.get(),
        provideDefaultPreferences(),
        StorageModule_ProvideGsonFactory.provideGson(storageModule));
  }

  /**
   * Each call builds a fresh dispatcher: provideNotificationDispatcher calls
   * provideNotificationFactory, which asks ApplicationModule for a NotificationManager.
   */
  private VpnStateManager provideVpnStateManager() {
    return ClientModule_ProvideVpnStateManagerFactory.provideVpnStateManager(
        clientModule, contextProvider.get(), provideNotificationDispatcher());
  }

  /**
   * Builds the reporter on a TokenRefresher obtained just for it.
   */
  private AnalyticsReporter provideAnalyticsReporter() {
    return WorkModule_ProvideAnalyticsReporterFactory.provideAnalyticsReporter(
        workModule, provideTokenRefresher());
  }

  private TokenStore provideTokenStore() {
    return StorageModule_ProvideTokenStoreFactory.provideTokenStore(
        storageModule,
        applicationProvider.get(),
        providePreferences(),
        StorageModule_ProvideGsonFactory.provideGson(storageModule));
  }

  private ServersRefreshClient provideServersRefreshClient() {
    return ClientModule_ProvideServersRefreshClientFactory.provideServersRefreshClient(
        clientModule, contextProvider.get());
  }

  /**
   * Shares the memoized WorkManager with provideTokenRefresher.
   */
  private ServersRepository provideServersRepository() {
    return ClientModule_ProvideServersRepositoryFactory.provideServersRepository(
        clientModule,
        contextProvider.get(),
        workManagerProvider.get());
  }

  private TokenRefresher provideTokenRefresher() {
    return ClientModule_ProvideTokenRefresherFactory.provideTokenRefresher(
        clientModule,
        contextProvider.get(),
        workManagerProvider.get());
  }

  /**
   * One call builds six dependencies in turn, namely the account cache, session cache, token
   * store, refresh client, servers repository and token refresher, and it is repeated each time a
   * user repository is needed.
   */
  private UserRepository provideUserRepository() {
    return WorkModule_ProvideUserRepositoryFactory.provideUserRepository(
        workModule,
        provideAccountCache(),
        provideSessionCache(),
        provideTokenStore(),
        provideServersRefreshClient(),
        provideServersRepository(),
        provideTokenRefresher());
  }

  /**
   * Builds its own session cache, token store and VPN connection, separate from any built for the
   * user repository.
   */
  private SettingsRepository provideSettingsRepository() {
    return WorkModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(
        workModule,
        provideSessionCache(),
        provideTokenStore(),
        provideVpnConnection());
  }

  private AuthRepository provideAuthRepository() {
    return WorkModule_ProvideAuthRepositoryFactory.provideAuthRepository(
        workModule,
        provideAccountCache(),
        provideServersRepository());
  }

  /**
   * Obtains the NotificationManager from ApplicationModule directly instead of through
   * notificationManagerProvider.
   */
  private NotificationFactory provideNotificationFactory() {
    return ApplicationModule_ProvideNotificationFactoryFactory.provideNotificationFactory(
        applicationModule,
        ApplicationModule_ProvideNotificationManagerFactory.provideNotificationManager(applicationModule));
  }

  private NotificationDispatcher provideNotificationDispatcher() {
    return ApplicationModule_ProvideNotificationDispatcherFactory.provideNotificationDispatcher(
        applicationModule,
        provideNotificationFactory());
  }

  /**
   * The deepest chain: one call runs the state manager chain (dispatcher, factory, manager), the
   * six-step user repository chain and the three-step settings repository chain.
   */
  private VpnManager provideVpnManager() {
    return WorkModule_ProvideVpnManagerFactory.provideVpnManager(
        workModule,
        provideVpnStateManager(),
        provideUserRepository(),
        provideSettingsRepository());
  }

  private VpnConnection provideVpnConnection() {
    return ClientModule_ProvideVpnConnectionFactory.provideVpnConnection(
        clientModule, contextProvider.get());
  }

  /**
   * Builds an OkHttpClient from NetworkModule using the network config from ApplicationModule;
   * only the application injection calls it.
   */
  private OkHttpClient provideNetworkClient() {
    return NetworkModule_ProvideNetworkClientFactory.provideNetworkClient(
        networkModule, ApplicationModule_ProvideNetworkConfigFactory.provideNetworkConfig(applicationModule));
  }

  /**
   * Each create() captures the Provider objects passed to it, so a provider must be assigned
   * before any later one that depends on it; a field still null at that point would be captured as
   * null and fail on its first get(). Factories that are not wrapped call the module on every
   * get(), while DoubleCheck wrapping keeps the first result.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final NetworkModule networkModuleParam,
      final ApplicationModule applicationModuleParam,
      final WorkModule workModuleParam,
      final ClientModule clientModuleParam,
      final StorageModule storageModuleParam,
      final ServiceModule serviceModuleParam) {
    // Assigned first, since the state manager, servers and VPN client providers capture it.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.notificationManagerProvider =
        ApplicationModule_ProvideNotificationManagerFactory.create(applicationModuleParam);
    // Captures the NotificationManager provider assigned just above.
    this.notificationFactoryProvider =
        ApplicationModule_ProvideNotificationFactoryFactory.create(
            applicationModuleParam, notificationManagerProvider);
    this.notificationDispatcherProvider =
        ApplicationModule_ProvideNotificationDispatcherFactory.create(
            applicationModuleParam, notificationFactoryProvider);
    // Depends on the context and dispatcher providers, both assigned above.
    this.vpnStateManagerProvider =
        ClientModule_ProvideVpnStateManagerFactory.create(
            clientModuleParam,
            contextProvider,
            notificationDispatcherProvider);
    // Must come before every preferences, cache, store, WorkManager and navigator provider, all of
    // which capture it.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    this.defaultPreferencesProvider =
        StorageModule_ProvideDefaultPreferencesFactory.create(storageModuleParam, applicationProvider);
    this.gsonProvider = StorageModule_ProvideGsonFactory.create(storageModuleParam);
    // Needs the default preferences and Gson providers, so those are assigned first.
    this.accountCacheProvider =
        StorageModule_ProvideAccountCacheFactory.create(
            storageModuleParam, applicationProvider, defaultPreferencesProvider, gsonProvider);
    this.preferencesProvider =
        ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, applicationProvider);
    this.moshiProvider = StorageModule_ProvideMoshiFactory.create(storageModuleParam);
    // Needs the ApplicationModule preferences and the moshi provider assigned just above.
    this.sessionCacheProvider =
        StorageModule_ProvideSessionCacheFactory.create(
            storageModuleParam, applicationProvider, preferencesProvider, moshiProvider);
    this.tokenStoreProvider =
        StorageModule_ProvideTokenStoreFactory.create(
            storageModuleParam, applicationProvider, preferencesProvider, gsonProvider);
    this.serversRefreshClientProvider =
        ClientModule_ProvideServersRefreshClientFactory.create(clientModuleParam, contextProvider);
    // Memoized so that the servers repository and token refresher providers below capture a single
    // WorkManager.
    this.workManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWorkManagerFactory.create(applicationModuleParam, applicationProvider));
    this.serversRepositoryProvider =
        ClientModule_ProvideServersRepositoryFactory.create(
            clientModuleParam,
            contextProvider,
            workManagerProvider);
    this.tokenRefreshProvider =
        ClientModule_ProvideTokenRefresherFactory.create(clientModuleParam, contextProvider, workManagerProvider);
    // All six captured providers must already be assigned, which is why this comes after the
    // caches, stores and client providers.
    this.userRepositoryProvider =
        WorkModule_ProvideUserRepositoryFactory.create(
            workModuleParam,
            accountCacheProvider,
            sessionCacheProvider,
            tokenStoreProvider,
            serversRefreshClientProvider,
            serversRepositoryProvider,
            tokenRefreshProvider);
    this.vpnConnectionProvider =
        ClientModule_ProvideVpnConnectionFactory.create(clientModuleParam, contextProvider);
    this.settingsRepositoryProvider =
        WorkModule_ProvideSettingsRepositoryFactory.create(
            workModuleParam,
            sessionCacheProvider,
            tokenStoreProvider,
            vpnConnectionProvider);
    // Placed after the state manager, user repository and settings repository providers it
    // captures.
    this.vpnManagerProvider =
        WorkModule_ProvideVpnManagerFactory.create(
            workModuleParam,
            vpnStateManagerProvider,
            userRepositoryProvider,
            settingsRepositoryProvider);
    // Assigned before the AppInjector factory and before any subcomponent, whose presenters
    // capture it.
    this.schedulerProvider = ApplicationModule_ProvideSchedulerProviderFactory.create(applicationModuleParam);
    // The outer DoubleCheck means the AppInjector is built on the first get() and that same
    // instance is returned afterwards.
    this.appInjectorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppInjectorFactory.create(
            applicationModuleParam,
            vpnManagerProvider,
            schedulerProvider,
            notificationManagerProvider,
            notificationFactoryProvider,
            notificationDispatcherProvider));
    this.navigatorProvider =
        ApplicationModule_ProvideNavigatorFactory.create(
            applicationModuleParam, applicationProvider, preferencesProvider);
    this.authRepositoryProvider =
        WorkModule_ProvideAuthRepositoryFactory.create(
            workModuleParam, accountCacheProvider, serversRepositoryProvider);
    this.analyticsReporterProvider =
        WorkModule_ProvideAnalyticsReporterFactory.create(
            workModuleParam, tokenRefreshProvider);
    // Memoized with no dependencies, so it can sit anywhere in this sequence.
    this.featureNavigatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFeatureNavigatorFactory.create(applicationModuleParam));
    // The contact support chain starts here: notification center and token refresh client first,
    // then the data source and helper that capture them.
    this.notificationCenterProvider =
        ApplicationModule_ProvideNotificationCenterFactory.create(applicationModuleParam);
    this.tokenRefreshClientProvider =
        ClientModule_ProvideTokenRefreshClientFactory.create(clientModuleParam, applicationProvider);
    this.serversDataSourceProvider =
        ServiceModule_ProvideServersDataSourceFactory.create(
            serviceModuleParam,
            notificationCenterProvider,
            applicationProvider,
            tokenRefreshClientProvider,
            tokenStoreProvider,
            accountCacheProvider);
    // Must precede the notification helper, which captures it.
    this.vpnConnectionHelperProvider =
        ClientModule_ProvideVpnConnectionHelperFactory.create(clientModuleParam, applicationProvider);
    this.notificationHelperProvider =
        ServiceModule_ProvideNotificationHelperFactory.create(
            serviceModuleParam,
            applicationProvider,
            notificationCenterProvider,
            tokenRefreshClientProvider,
            vpnConnectionHelperProvider,
            tokenStoreProvider,
            accountCacheProvider);
  }

  /**
   * The network client is a new one per call, while the AppInjector is the memoized instance, so
   * injecting twice gives the same AppInjector but a different client.
   */
  private ConsumerApplication injectConsumerApplication(ConsumerApplication instance) {
    ConsumerApplication_MembersInjector.injectNetworkClient(instance, provideNetworkClient());
    ConsumerApplication_MembersInjector.injectAppInjector(instance, appInjectorProvider.get());
    return instance;
  }

  private ServersRefreshWorker injectServersRefreshWorkerMembers(
      ServersRefreshWorker instance) {
    // The reporter, and the token refresher inside it, are built anew for each worker injected.
    ServersRefreshWorker_MembersInjector.injectAnalyticsReporter(instance, provideAnalyticsReporter());
    return instance;
  }

  /**
   * Each of the three values is assembled separately; for example, the VPN manager gets its own
   * user repository from the module rather than the one injected just above.
   */
  private TokenRefreshWorker injectTokenRefreshWorkerMembers(
      TokenRefreshWorker instance) {
    TokenRefreshWorker_MembersInjector.injectUserRepository(instance, provideUserRepository());
    TokenRefreshWorker_MembersInjector.injectAuthRepository(instance, provideAuthRepository());
    TokenRefreshWorker_MembersInjector.injectVpnManager(instance, provideVpnManager());
    return instance;
  }

  private VpnReceiver injectVpnReceiverMembers(VpnReceiver instance) {
    // Builds the full VPN manager chain on every receiver injection.
    VpnReceiver_MembersInjector.injectVpnManager(instance, provideVpnManager());
    return instance;
  }

  /**
   * Each call creates a new subcomponent with its own memoized presenters, so two calls yield, for
   * example, two different SplashPresenter instances; callers must keep one subcomponent to share
   * presenters.
   */
  @Override
  public ActivitySubcomponent activitySubcomponent() {
    return new ActivitySubcomponentImpl();
  }

  @Override
  public void injectApplication(ConsumerApplication consumerApplication) {
    // The returned instance is discarded; injection is done in place.
    injectConsumerApplication(consumerApplication);
  }

  @Override
  public void injectVpnReceiver(VpnReceiver vpnReceiver) {
    injectVpnReceiverMembers(vpnReceiver);
  }

  @Override
  public void injectTokenRefreshWorker(TokenRefreshWorker tokenRefreshWorker) {
    injectTokenRefreshWorkerMembers(tokenRefreshWorker);
  }

  @Override
  public void injectServersRefreshWorker(ServersRefreshWorker serversRefreshWorker) {
    injectServersRefreshWorkerMembers(serversRefreshWorker);
  }

  /**
   * Only ApplicationModule has a setter, so the other five modules always come from their
   * no-argument constructors in build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private WorkModule workModule;

    private ClientModule clientModule;

    private StorageModule storageModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Defaults are stored back into the builder's fields, so a second build() on the same Builder
     * reuses the same module instances.
     */
    public ApplicationComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Throws IllegalStateException naming ApplicationModule when applicationModule was never
      // set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (workModule == null) {
        this.workModule = new WorkModule();
      }
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Argument order follows the constructor, which takes NetworkModule first.
      return new DaggerApplicationComponent(
          networkModule, applicationModule, workModule, clientModule, storageModule, serviceModule);
    }
  }

  /**
   * An inner class, so its presenters capture the outer component's Provider fields and therefore
   * share its memoized Context, Application, WorkManager and FeatureNavigator.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<WelcomePresenter>
        welcomePresenterProvider;

    private Provider<VerificationPresenter>
        verificationPresenterProvider;

    private Provider<RegisterPresenter>
        registerPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeFragmentPresenter>
        homeFragmentPresenterProvider;

    private Provider<SecondaryPresenter>
        homeSecondaryPresenterProvider;

    private Provider<HomeSettingsPresenter> homeSettingsPresenterProvider;

    private Provider<AboutPresenter> aboutPresenterProvider;

    private Provider<PlanPresenter> planPresenterProvider;

    private Provider<ContactSupportPresenter>
        supportPresenterProvider;

    private final PresenterModule presenterModule;

    /**
     * A new PresenterModule per subcomponent; there is no way to supply a different one.
     */
    private ActivitySubcomponentImpl() {
      this.presenterModule = new PresenterModule();
      initializeInjectors();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initializeInjectors() {
      this.splashPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideSplashPresenterFactory.create(
              presenterModule, schedulerProvider, userRepositoryProvider, navigatorProvider));
      // The welcome, about and plan presenters take only the module, with no other dependencies.
      this.welcomePresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideWelcomePresenterFactory.create(presenterModule));
      this.verificationPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideVerificationPresenterFactory.create(
              presenterModule, schedulerProvider, userRepositoryProvider));
      this.registerPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideRegisterPresenterFactory.create(
              presenterModule, schedulerProvider, userRepositoryProvider));
      this.loginPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideLoginPresenterFactory.create(
              presenterModule, schedulerProvider, userRepositoryProvider));
      // The home presenter captures eight providers, most of them unmemoized, so its first get()
      // builds whichever of those the module's factory resolves.
      this.homePresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideHomePresenterFactory.create(
              presenterModule,
              schedulerProvider,
              userRepositoryProvider,
              authRepositoryProvider,
              analyticsReporterProvider,
              settingsRepositoryProvider,
              featureNavigatorProvider,
              navigatorProvider,
              vpnManagerProvider));
      this.homeFragmentPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideHomeFragmentPresenterFactory.create(
              presenterModule,
              vpnManagerProvider,
              schedulerProvider,
              settingsRepositoryProvider,
              featureNavigatorProvider));
      this.homeSecondaryPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideSecondaryPresenterFactory.create(
              presenterModule,
              analyticsReporterProvider,
              settingsRepositoryProvider,
              vpnManagerProvider,
              featureNavigatorProvider,
              schedulerProvider));
      this.homeSettingsPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideSettingsPresenterFactory.create(
              presenterModule,
              settingsRepositoryProvider,
              vpnManagerProvider,
              userRepositoryProvider,
              schedulerProvider));
      this.aboutPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideAboutPresenterFactory.create(presenterModule));
      this.planPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvidePlanPresenterFactory.create(presenterModule));
      // This is the only consumer of the servers data source and notification helper providers.
      this.supportPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideContactSupportPresenterFactory.create(
              presenterModule,
              applicationProvider,
              schedulerProvider,
              serversDataSourceProvider,
              notificationHelperProvider));
    }

    @Override
    public ActivityInjector activityInjectorFor(
        ActivityModule activityModule) {
      // Throws NullPointerException for a null module before an injector is created.
      Preconditions.checkNotNull(activityModule);
      // A new injector is created per call, but all injectors from this subcomponent share its
      // presenters.
      return new ActivityInjectorImpl(activityModule);
    }

    /**
     * Binds one ActivityModule: activity-specific helpers come from that module, while presenters
     * come from the enclosing subcomponent.
     */
    private final class ActivityInjectorImpl implements ActivityInjector {
      private final ActivityModule activityModule;

      private ActivityInjectorImpl(ActivityModule activityModuleParam) {
        this.activityModule = activityModuleParam;
      }

      /**
       * Builds a fresh ActivityHelper on every call from the activity that the module provides, so
       * two targets injected with one injector get two helpers tied to the same module.
       */
      private ActivityHelper
          provideActivityHelper() {
        return ActivityModule_ProvideActivityHelperFactory.provideActivityHelper(activityModule,
            ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
      }

      private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
        // Presenter first, then helper; the other activity methods follow the same two steps with
        // their own presenter provider.
        BaseActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
        SplashActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private WelcomeActivity injectWelcomeActivityMembers(WelcomeActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, welcomePresenterProvider.get());
        WelcomeActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private VerificationActivity injectVerificationActivityMembers(VerificationActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, verificationPresenterProvider.get());
        VerificationActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, registerPresenterProvider.get());
        RegisterActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
        LoginActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, homePresenterProvider.get());
        HomeActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private HomeFragment injectHomeFragmentMembers(
          HomeFragment instance) {
        // Fragments get their presenter through BaseFragment_MembersInjector and their helper from
        // the host injector's ActivityModule.
        BaseFragment_MembersInjector.injectPresenter(instance, homeFragmentPresenterProvider.get());
        HomeFragment_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private SecondaryFragment injectSecondaryFragmentMembers(
          SecondaryFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, homeSecondaryPresenterProvider.get());
        SecondaryFragment_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private HomeSettingsFragment injectSettingsFragmentMembers(
          HomeSettingsFragment instance) {
        // The settings fragment receives its presenter through
        // BasePreferenceFragment_MembersInjector.
        BasePreferenceFragment_MembersInjector.injectPresenter(instance, homeSettingsPresenterProvider.get());
        HomeSettingsFragment_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private AboutActivity injectAboutActivityMembers(AboutActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, aboutPresenterProvider.get());
        AboutActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      private PlanActivity injectPlanActivityMembers(PlanActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, planPresenterProvider.get());
        PlanActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelper());
        return instance;
      }

      /**
       * The contact support screen receives only a presenter and no ActivityHelper.
       */
      private ContactSupportActivity injectContactSupportActivityMembers(
          ContactSupportActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, supportPresenterProvider.get());
        return instance;
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
        // The public inject methods delegate and drop the returned instance, since the fields are
        // set in place.
        injectSplashActivityMembers(activity);
      }

      @Override
      public void injectWelcomeActivity(WelcomeActivity activity) {
        injectWelcomeActivityMembers(activity);
      }

      @Override
      public void injectVerificationActivity(VerificationActivity activity) {
        injectVerificationActivityMembers(activity);
      }

      @Override
      public void injectRegisterActivity(RegisterActivity activity) {
        injectRegisterActivityMembers(activity);
      }

      @Override
      public void injectLoginActivity(LoginActivity activity) {
        injectLoginActivityMembers(activity);
      }

      @Override
      public void injectHomeActivity(HomeActivity activity) {
        injectHomeActivityMembers(activity);
      }

      @Override
      public void injectHomeFragment(HomeFragment fragment) {
        injectHomeFragmentMembers(fragment);
      }

      @Override
      public void injectSecondaryFragment(
          SecondaryFragment fragment) {
        injectSecondaryFragmentMembers(fragment);
      }

      @Override
      public void injectSettingsFragment(HomeSettingsFragment fragment) {
        injectSettingsFragmentMembers(fragment);
      }

      @Override
      public void injectAboutActivity(AboutActivity activity) {
        injectAboutActivityMembers(activity);
      }

      @Override
      public void injectPlanActivity(PlanActivity activity) {
        injectPlanActivityMembers(activity);
      }

      @Override
      public void injectContactSupportActivity(ContactSupportActivity activity) {
        injectContactSupportActivityMembers(activity);
      }
    }
  }
}
