// Stand-in for the VPN SDK's engine (the device that opens OpenVPN, IKEv2 and WireGuard tunnels):
// it keeps the configuration it is started with and reports connecting, then connected, to its
// listeners; disconnect reports disconnected. States: 0 disconnected, 1 connecting, 2 connected.
package app.module.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.api.config.VpnConfiguration;
import app.ui.res.Strings;

public class VpnClientImpl implements VpnClient {
    private final Context context;
    private final List<VpnEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile VpnConfiguration configuration;

    public VpnClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void register(VpnEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start(VpnConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A configuration is required");
        }
        this.configuration = configuration;
        for (VpnEventListener listener : listeners) {
            listener.onVpnLog(new VpnLog("INFO", "Starting " + configuration.getClass().getSimpleName()));
            listener.onVpnStateChanged(1, Strings.vpn_api_state_connecting);
        }
        for (VpnEventListener listener : listeners) {
            listener.onVpnStateChanged(2, Strings.vpn_api_state_connected);
        }
    }

    @Override
    public void disconnect() {
        configuration = null;
        for (VpnEventListener listener : listeners) {
            listener.onVpnStateChanged(0, Strings.vpn_api_state_disconnected);
        }
    }

    /** The configuration of the running tunnel, or null when none runs. */
    public VpnConfiguration getConfiguration() {
        return configuration;
    }
}
