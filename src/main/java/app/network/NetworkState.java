package app.network;

/**
 * Implementations are expected to return only the two codes documented below.
 */
public interface NetworkState {

    /**
     * Get the current network state.
     *
     * @return 1 when the active network is connected, 2 otherwise.
     */
    int getNetworkState();

}
