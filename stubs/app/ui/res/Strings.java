// Stand-in for the VPN SDK's string resource mirror: the app's ids (app.vpn.R) of the texts the
// SDK names.
package app.ui.res;

import app.vpn.R;

public final class Strings {
    public static final int vpn_start_error = R.string.vpn_start_error;
    public static final int vpn_api_state_connecting = R.string.vpn_api_state_connecting;
    public static final int vpn_api_state_connected = R.string.vpn_api_state_connected;
    public static final int vpn_api_state_disconnected = R.string.vpn_api_state_disconnected;

    private Strings() {
    }
}
