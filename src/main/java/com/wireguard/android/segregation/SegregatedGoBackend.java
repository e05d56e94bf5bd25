package com.wireguard.android.segregation;

import android.content.Context;

import app.sdk.log.AppLog;
import app.sdk.vpn.connection.core.internal.service.notification.ConnectionNotification;
import app.tunnel.config.TunnelConfig;
import app.ui.res.Strings;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

/**
 * A GoBackend subclass that handles the VPN tunnel state and notification for the user's app.
 */
public final class SegregatedGoBackend extends GoBackend {
    private final Context context;

    private int retryCount;

    /**
     * Creates a new instance of SegregatedGoBackend.
     *
     * @param context The context of the app.
     */
    public SegregatedGoBackend(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Sets the state of the tunnel to the given state.
     * When the tunnel is set down, the VPN service is taken out of the foreground.
     *
     * @param tunnel The tunnel to set the state on.
     * @param state  The state to set the tunnel to.
     * @param config The configuration passed on to the backend.
     * @return The new state of the tunnel.
     * @throws Exception If the VPN service is not available within two seconds.
     */
    @Override
    public Tunnel.State  setState(
        Tunnel tunnel, Tunnel.State  state, TunnelConfig config) {
        try {
            Tunnel.State  newState = super.setState(tunnel, state,config);

            if (state == Tunnel.State .DOWN) {
                try {
                    GoBackend.VpnService vpnService = GoBackend.vpnService.get(2, TimeUnit.SECONDS);
                    Intrinsics.checkNotNullExpressionValue(vpnService, "vpnService.get(2, TimeUnit.SECONDS)");
                    vpnService.stopForeground(true);
                } catch (TimeoutException e) {
                    String message = context.getString(Strings.vpn_start_error);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.vpn_start_error)");

                    AppLog.INSTANCE.error(message, e);
                    throw new Exception (context.getString(Strings.vpn_start_error),e);
                }
            }

            return newState;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Hands the connection notification to the BackendVpnService.
     *
     * @param connectionNotification The connection notification to show.
     */
    public void showConnectionNotification(ConnectionNotification connectionNotification) {
        Intrinsics.checkNotNullParameter(connectionNotification, "connectionNotification");
        BackendVpnService.Companion.setConnectionNotification(connectionNotification);
    }

    /**
     * Gets the stored retry count.
     *
     * @return The retry count.
     */
    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * Sets the stored retry count.
     *
     * @param value The retry count.
     */
    public final void setRetryCount(int value) {
        retryCount = value;
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
