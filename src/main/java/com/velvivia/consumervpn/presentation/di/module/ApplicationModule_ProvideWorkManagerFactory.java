/*
 * Obtains a WorkManager from the module, given an Application resolved from another provider.
 * get() fetches the Application, then calls the static provideWorkManager with it and the stored
 * module, which forwards both to the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import androidx.work.WorkManager;

import javax.inject.Provider;

/**
 * Provides WorkManager from ApplicationModule.provideWorkManager; each get() resolves its providers again and caches nothing.
 */
public final class ApplicationModule_ProvideWorkManagerFactory implements Provider<WorkManager> {

    private final ApplicationModule module;
    /**
     * Queried once per get(), just before the module method.
     */
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideWorkManagerFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideWorkManagerFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideWorkManagerFactory(module, applicationProvider);
    }

    /**
     * Its WorkManager result is the type ClientModule takes for the servers repository and the
     * token refresher.
     */
    public static WorkManager provideWorkManager(ApplicationModule instance, Application application) {
        return instance.provideWorkManager(application);
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(module, applicationProvider.get());
    }
}
