package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.repository.analytics.AnalyticsReporter;

/**
 * Refreshes the server list; the object graph injects its reporter.
 */
public final class ServersRefreshWorker {

    AnalyticsReporter analyticsReporter;
}
