/*
 * Reports connectivity as a code by asking the ConnectivityManager for the active network's
 * NetworkInfo on every call; nothing is cached between calls.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityNetworkState implements NetworkState {

    private final ConnectivityManager connectivityManager;

    public ConnectivityNetworkState(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public int getNetworkState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // 1: connected, 2: not connected
        if (info == null) {
            return 2;
        } else {
            // Only CONNECTED gives 1; CONNECTING, SUSPENDED and every other state fall to the
            // default branch and give 2, the same as a null NetworkInfo.
            switch (info.getState()) {
                case CONNECTED:
                    return 1;
                case DISCONNECTED:
                default:
                    return 2;
            }
        }
    }

}
