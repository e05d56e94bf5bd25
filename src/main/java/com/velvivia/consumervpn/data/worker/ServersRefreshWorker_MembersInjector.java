/*
 * Writes the given AnalyticsReporter into the worker's package-private field, replacing any
 * earlier value; null is stored as passed.
 */
package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;

public final class ServersRefreshWorker_MembersInjector {

    public static void injectAnalyticsReporter(ServersRefreshWorker instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
