package com.velvivia.consumervpn.domain.repository.analytics;

import com.velvivia.consumervpn.domain.gateway.TokenRefresher;

/**
 * Reports usage; the object graph hands it to the home presenters and the servers worker.
 */
public final class AnalyticsReporter {

    public AnalyticsReporter(TokenRefresher tokenRefresher) {
    }
}
