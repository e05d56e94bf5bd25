package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Refreshes the session token; the object graph hands it to UserRepository and AnalyticsReporter.
 */
public final class TokenRefresher {

    public TokenRefresher(Context context, WorkManager workManager) {
    }
}
