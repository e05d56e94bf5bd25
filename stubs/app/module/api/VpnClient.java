// Stand-in for the VPN SDK's engine client: starts and stops tunnels and reports to its listeners.
package app.module.api;

import app.module.api.config.VpnConfiguration;

public interface VpnClient {
    void start(VpnConfiguration configuration);

    void disconnect();

    void register(VpnEventListener listener);
}
