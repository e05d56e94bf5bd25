// Stand-in for WireGuard's com.wireguard.android.backend.GoBackend (the served one is final and
// needs the native wg-go library): a plain device that brings one tunnel up or down, starts its
// VPN service for an up tunnel and reports each state to the tunnel. The running service is
// published through vpnService, as the real backend does.
package com.wireguard.android.backend;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CompletableFuture;

import app.tunnel.config.TunnelConfig;

public class GoBackend {
    protected static volatile CompletableFuture<VpnService> vpnService = new CompletableFuture<>();

    private final Context context;
    private Tunnel currentTunnel;

    public GoBackend(Context context) {
        this.context = context;
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, TunnelConfig config) throws Exception {
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new IllegalArgumentException("A tunnel needs a configuration to go up");
            }
            if (android.net.VpnService.prepare(context) != null) {
                throw new IllegalStateException("VPN permission has not been granted");
            }
            context.startService(new Intent(context, VpnService.class));
            currentTunnel = tunnel;
        } else if (currentTunnel == tunnel) {
            currentTunnel = null;
        }
        tunnel.onStateChange(state);
        return state;
    }

    public static class VpnService extends android.net.VpnService {
        @Override
        public void onCreate() {
            vpnService.complete(this);
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            vpnService = new CompletableFuture<>();
            super.onDestroy();
        }
    }
}
