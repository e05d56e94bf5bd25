/*
 * Creates a low-importance notification on the "vpn" channel, titled with the app name and
 * carrying the text of the given string resource.
 */
package com.velvivia.consumervpn.presentation.notification.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.altervpn.android.R;

/**
 * Builds the app's system notifications, on the VPN channel.
 */
public final class NotificationFactory {

    /**
     * Used both to register the channel and to build the notification, so the two must share this
     * id.
     */
    private static final String CHANNEL_ID = "vpn";

    private final NotificationManager notificationManager;

    public NotificationFactory(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public Notification create(Context context, int textRes) {
        // The channel is registered on every call; creating one with an existing id does not add a
        // second, so repeat calls keep a single channel.
        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
            context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(textRes))
            .build();
    }
}
