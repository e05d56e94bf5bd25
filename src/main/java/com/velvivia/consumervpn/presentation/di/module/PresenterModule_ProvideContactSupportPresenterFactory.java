/*
 * Turns four dependency providers and a PresenterModule into a Provider<ContactSupportPresenter>.
 * The constructor and create() store the providers without calling them. Only get() pulls one
 * value from each, in the order application, scheduler provider, servers data source, notification
 * helper, and passes them through the static helper to the module's
 * provideContactSupportPresenter. Callers that already hold the four values can call the static
 * helper directly and skip the providers.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import com.velvivia.consumervpn.domain.datasource.common.NotificationHelper;
import com.velvivia.consumervpn.domain.datasource.common.ServersDataSource;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportPresenter;

import javax.inject.Provider;

/**
 * Provides ContactSupportPresenter from PresenterModule.provideContactSupportPresenter; each get() resolves its providers again and caches nothing.
 */
public final class PresenterModule_ProvideContactSupportPresenterFactory implements Provider<ContactSupportPresenter> {

    private final PresenterModule module;
    /**
     * Each provider field is queried once per get() and never at construction, so a provider that
     * cannot yet supply a value fails only when get() runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ServersDataSource> serversDataSourceProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;

    public PresenterModule_ProvideContactSupportPresenterFactory(PresenterModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<ServersDataSource> serversDataSourceProvider, Provider<NotificationHelper> notificationHelperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.serversDataSourceProvider = serversDataSourceProvider;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    /**
     * Static equivalent of the constructor, taking its arguments in the same order.
     */
    public static PresenterModule_ProvideContactSupportPresenterFactory create(PresenterModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<ServersDataSource> serversDataSourceProvider, Provider<NotificationHelper> notificationHelperProvider) {
        return new PresenterModule_ProvideContactSupportPresenterFactory(module, applicationProvider, schedulerProviderProvider, serversDataSourceProvider, notificationHelperProvider);
    }

    public static ContactSupportPresenter provideContactSupportPresenter(PresenterModule instance, Application application, SchedulerProvider schedulerProvider, ServersDataSource serversDataSource, NotificationHelper notificationHelper) {
        return instance.provideContactSupportPresenter(application, schedulerProvider, serversDataSource, notificationHelper);
    }

    @Override
    public ContactSupportPresenter get() {
        // Arguments are evaluated left to right, so if one provider throws, the providers after it
        // are not called and no presenter is built.
        return provideContactSupportPresenter(module, applicationProvider.get(), schedulerProviderProvider.get(), serversDataSourceProvider.get(), notificationHelperProvider.get());
    }
}
