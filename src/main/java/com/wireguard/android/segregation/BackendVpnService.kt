/*
 * Runs the WireGuard VPN service, logging its lifecycle, announcing a revoked VPN through a local
 * broadcast and keeping itself in the foreground with a shared connection notification. The
 * notification must be set through the companion setter before any socket is protected, because
 * protect reads it.
 */
package com.wireguard.android.segregation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.wireguard.android.backend.GoBackend
import sdk.core.log.Logger
import sdk.core.module.vpn.api.app.notification.connection.ConnectionNotification

open class BackendVpnService : GoBackend.VpnService() {

    private val tag: String = "WireGuard/" + BackendVpnService::class.java.simpleName

    override fun onCreate() {
        Logger.debug(tag, "VPN Service (BackendVpnService) created")
        super.onCreate()
    }

    override fun onDestroy() {
        Logger.debug(tag, "VPN Service (BackendVpnService) destroyed")
        // The true argument also removes the notification, as in onUnbind.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onRevoke() {
        val intent = Intent("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER")
        intent.putExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", true)
        // The broadcast stays in this app, and listeners for the wrapper action see the revoked
        // flag as true.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onRevoke()
    }

    override fun onUnbind(intent: Intent): Boolean {
        stopForeground(true)
        return super.onUnbind(intent)
    }

    // Shows the connection notification and moves the service to the foreground before protecting the socket.
    override fun protect(socket: Int): Boolean {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(connectionNotification.getNotificationId(), connectionNotification.getNotification())
        startForeground(connectionNotification.getNotificationId(), connectionNotification.getNotification())
        return super.protect(socket)
    }

    companion object {

        /**
         * Shared by every instance, and reading it before setConnectionNotification throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var connectionNotification: ConnectionNotification

        fun setConnectionNotification(connectionNotification: ConnectionNotification) {
            Companion.connectionNotification = connectionNotification
        }
    }
}
