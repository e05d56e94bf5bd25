package com.velvivia.consumervpn.domain.gateway;

import android.app.Application;

/**
 * Client of the token refresh; the object graph hands it to the support data sources.
 */
public final class TokenRefreshClient {

    public TokenRefreshClient(Application application) {
    }
}
