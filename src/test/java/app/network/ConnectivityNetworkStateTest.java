/*
 * Checks, under Robolectric's shadow connectivity service, the number ConnectivityNetworkState
 * reports for the active network as that network changes.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityNetworkStateTest {

    @Test
    public void connectedOnlyWhenTheActiveNetworkIsConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityNetworkState state = new ConnectivityNetworkState(manager);
        // The shadow manager starts with its default active network, and that reads as 1.
        assertEquals(1, state.getNetworkState());

        // A Wi-Fi network that is still connecting is made the active one, which must read as 2.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(2, state.getNetworkState());

        shadowOf(manager).setActiveNetworkInfo(null);
        // Having no active network at all reads the same as a network that is still connecting.
        assertEquals(2, state.getNetworkState());
    }
}
