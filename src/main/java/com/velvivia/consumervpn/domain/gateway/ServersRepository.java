package com.velvivia.consumervpn.domain.gateway;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Repository of the server list; the object graph hands it to the user and auth repositories.
 */
public final class ServersRepository {

    public ServersRepository(Context context, WorkManager workManager) {
    }
}
