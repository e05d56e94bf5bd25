/*
 * Builds the application-wide objects from the Application passed in: system services and
 * preferences, WorkManager, schedulers, notification helpers, navigators and a network client
 * builder. Several providers feed others. The notification manager feeds the factory, the factory
 * feeds the dispatcher, and those together with the VPN manager and schedulers feed AppInjector.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.velvivia.consumervpn.domain.notification.NotificationCenter;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.AppInjector;
import com.velvivia.consumervpn.presentation.common.Navigator;
import com.velvivia.consumervpn.presentation.common.SchedulerProvider;
import com.velvivia.consumervpn.presentation.navigation.Feature;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.notification.system.NotificationDispatcher;
import com.velvivia.consumervpn.presentation.notification.system.NotificationFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Application-wide objects, made from the application.
 */
public final class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * The application also serves as the Context, so anything holding it lives as long as the
     * process rather than a screen.
     */
    Context provideContext() {
        return application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * The cast is needed because getSystemService returns Object. NOTIFICATION_SERVICE is
     * registered with NotificationManager.
     */
    NotificationManager provideNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    NotificationFactory provideNotificationFactory(NotificationManager notificationManager) {
        return new NotificationFactory(notificationManager);
    }

    NotificationDispatcher provideNotificationDispatcher(NotificationFactory notificationFactory) {
        return new NotificationDispatcher(notificationFactory);
    }

    /**
     * Private mode limits the file to this app. Calls that use the same name return the same
     * preferences.
     */
    SharedPreferences providePreferences(Application application) {
        return application.getSharedPreferences("consumer_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The manifest has no WorkManager initializer, so the first call initializes it.
     */
    WorkManager provideWorkManager(Application application) {
        // getInstance throws IllegalStateException before initialization. The catch then
        // initializes WorkManager with a default Configuration and asks again, so the second
        // getInstance finds it set up.
        try {
            return WorkManager.getInstance(application);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(application, new Configuration.Builder().build());
            return WorkManager.getInstance(application);
        }
    }

    SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    /**
     * All five inputs come from other providers in the graph and are passed through unchanged.
     */
    AppInjector provideAppInjector(VpnManager vpnManager, SchedulerProvider schedulerProvider,
        NotificationManager notificationManager, NotificationFactory notificationFactory,
        NotificationDispatcher notificationDispatcher) {
        return new AppInjector(vpnManager, schedulerProvider, notificationManager, notificationFactory,
            notificationDispatcher);
    }

    Navigator provideNavigator(Application application, SharedPreferences preferences) {
        return new Navigator(application, preferences);
    }

    /**
     * Uses the module's own application field, not a graph parameter.
     */
    FeatureNavigator<Feature.Destination> provideFeatureNavigator() {
        return new FeatureNavigator<>(application);
    }

    NotificationCenter provideNotificationCenter() {
        return new NotificationCenter();
    }

    /**
     * Returns a builder, not a client, so callers can add settings before build. Connect and read
     * timeouts are both 30 seconds.
     */
    OkHttpClient.Builder provideNetworkConfig() {
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
    }
}
