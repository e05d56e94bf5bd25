/*
 * Robolectric tests of how SegregatedGoBackend works with BackendVpnService. The first test
 * creates the service, posts a connection notification through a backend, and checks that the
 * notification manager holds it and that the service runs in the foreground under the same id. It
 * then revokes the service, expects a local broadcast that flags the revocation, and brings the
 * tunnel down. The second test runs with no service and expects setState to fail with a start
 * error after at least two seconds. Both tests use the tunnel field, whose state callbacks collect
 * in states.
 */
package com.wireguard.android.segregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wireguard.android.backend.Tunnel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.sdk.vpn.connection.core.internal.service.notification.ConnectionNotification;

@RunWith(RobolectricTestRunner.class)
public class SegregatedGoBackendTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds each state the backend reports to the tunnel, in order; JUnit makes a new test
     * instance per test method, so each test starts with an empty list.
     */
    private final List<Tunnel.State> states = new ArrayList<>();
    /**
     * A tunnel named wg0 whose only behaviour is to append each reported state to states.
     */
    private final Tunnel tunnel = new Tunnel() {
        @Override
        public String getName() {
            return "wg0";
        }

        @Override
        public void onStateChange(Tunnel.State newState) {
            states.add(newState);
        }
    };

    @Test
    public void serviceNotifiesProtectsAndLeavesForegroundWhenDown() throws Exception {
        // create() runs the service's onCreate before the backend is built in runService; destroy
        // in finally tears the service down even when an assertion fails.
        ServiceController<BackendVpnService> controller = Robolectric.buildService(BackendVpnService.class).create();
        try {
            runService(controller.get());
        } finally {
            controller.destroy();
        }
    }

    private void runService(BackendVpnService service) throws Exception {
        SegregatedGoBackend backend = new SegregatedGoBackend(context);
        Notification notification = new Notification.Builder(context, "vpn").setContentTitle("Connected").build();
        // Id 7 is checked twice below, as a posted notification and as the service's last
        // foreground id, so both assertions pass only if the backend's notification ends up on the
        // running service.
        backend.showConnectionNotification(new ConnectionNotification(7, notification));

        service.protect(3);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(7));
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());

        List<Intent> received = new ArrayList<>();
        // The receiver is registered before onRevoke so it can catch the revocation broadcast;
        // received.get(0) throws if nothing arrived.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.cyvano.vpn.module.strongswan.api.service.BROADCAST_VPN_WRAPPER"));
        service.onRevoke();
        // LocalBroadcastManager delivers through the main looper, so it is idled before received
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.get(0).getBooleanExtra("com.wireguard.android.backend.BROADCAST_MESSAGE_VPN_REVOKED", false));

        // The call must return DOWN, stop the foreground, and report DOWN to the tunnel exactly
        // once.
        assertEquals(Tunnel.State.DOWN, backend.setState(tunnel, Tunnel.State.DOWN, null));
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(List.of(Tunnel.State.DOWN), states);
    }

    @Test
    public void downWithoutServiceFailsWithStartError() {
        // Elapsed time is measured around the failing call, because the backend is expected to
        // wait at least 2000 ms for the service before it gives up.
        long start = System.currentTimeMillis();
        try {
            new SegregatedGoBackend(context).setState(tunnel, Tunnel.State.DOWN, null);
            // Reached only if setState returns normally; fail throws AssertionError, an Error
            // rather than an Exception, so the catch below does not swallow it.
            fail("No service should fail");
        } catch (Exception e) {
            assertEquals("The VPN service did not start", e.getMessage());
        }
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }
}
