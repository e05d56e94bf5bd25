package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

/**
 * Client of the server list refresh; the object graph hands it to UserRepository.
 */
public final class ServersRefreshClient {

    public ServersRefreshClient(Context context) {
    }
}
