/*
 * Adapts WorkModule.provideAnalyticsReporter to a Provider. get() resolves the token refresher and
 * passes it with the module to the static provideAnalyticsReporter, which calls the module method.
 * create mirrors the constructor, and the static method builds a reporter without a factory
 * instance.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;

import javax.inject.Provider;

/**
 * Provides AnalyticsReporter from WorkModule.provideAnalyticsReporter; each get() resolves its providers again and caches nothing.
 */
public final class WorkModule_ProvideAnalyticsReporterFactory implements Provider<AnalyticsReporter> {

    private final WorkModule module;
    private final Provider<TokenRefresher> tokenRefresherProvider;

    public WorkModule_ProvideAnalyticsReporterFactory(WorkModule module, Provider<TokenRefresher> tokenRefresherProvider) {
        this.module = module;
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    public static WorkModule_ProvideAnalyticsReporterFactory create(WorkModule module, Provider<TokenRefresher> tokenRefresherProvider) {
        return new WorkModule_ProvideAnalyticsReporterFactory(module, tokenRefresherProvider);
    }

    public static AnalyticsReporter provideAnalyticsReporter(WorkModule instance, TokenRefresher tokenRefresher) {
        return instance.provideAnalyticsReporter(tokenRefresher);
    }

    @Override
    public AnalyticsReporter get() {
        // The token refresher is looked up again on every call, so the reporter gets whatever
        // instance that provider returns at that moment.
        return provideAnalyticsReporter(module, tokenRefresherProvider.get());
    }
}
