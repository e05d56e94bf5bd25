// Stand-in for the VPN SDK's engine listener: traffic counts, state changes (state, label id) and
// engine log lines.
package app.module.api;

public interface VpnEventListener {
    void onDataTransferred(VpnDataTransferred vpnDataTransferred);

    void onVpnStateChanged(int vpnState, int detailedState);

    void onVpnLog(VpnLog vpnLog);
}
