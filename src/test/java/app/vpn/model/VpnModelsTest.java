/*
 * Checks small VPN model classes one by one under Robolectric: the connection builder's port
 * choice and remote-id username, the protocol-config builder, Parcelable round trips, session and
 * notification wrappers, the rolling window's sample count and the logger's tag. Reflection reads
 * the window's private sample list, and roundTrip writes a value to a Parcel, rewinds it and reads
 * it back through the type's CREATOR.
 */
package app.vpn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.os.Parcel;
import android.util.Log;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.log.Logger;
import app.vpn.config.RollingLongWindow;
import app.vpn.sdk.db.query.join.PopJoin;
import app.vpn.sdk.entity.Pop;
import app.vpn.sdk.service.platform.android.notification.config.NotificationConfig;

@RunWith(RobolectricTestRunner.class)
public class VpnModelsTest {

    @Test
    public void builderPicksThePortOfTheProtocolUnlessOneWasSet() {
        VpnConnectionConfiguration.VpnConnectionConfigurationBuilder builder =
            new VpnConnectionConfiguration.VpnConnectionConfigurationBuilder("alice", "secret");
        // A fresh builder with no protocol set builds port 443, while IKEV2 resolves to 500; this
        // same builder is reused on the next line.
        assertEquals(443, builder.build().getPort().getPort());
        assertEquals(500, builder.setConnectionProtocol(ConnectionProtocol.IKEV2).build().getPort().getPort());
        // the resolved 500 stays in the builder and is no longer the default
        assertEquals(500, builder.setConnectionProtocol(ConnectionProtocol.OPENVPN).build().getPort().getPort());
        // A new builder set to WIREGUARD also resolves to 443.
        assertEquals(443, new VpnConnectionConfiguration.VpnConnectionConfigurationBuilder("alice", "secret")
            .setConnectionProtocol(ConnectionProtocol.WIREGUARD).build().getPort().getPort());
        // A port that was set explicitly wins over the protocol's own, even for IKEV2.
        assertEquals(1194, new VpnConnectionConfiguration.VpnConnectionConfigurationBuilder("alice", "secret")
            .setConnectionProtocol(ConnectionProtocol.IKEV2).setPort(new VpnPortOptions(1194)).build().getPort().getPort());
    }

    @Test
    public void builtConnectionConfigurationKeepsTheProtocolConfig() {
        // This builder is the app.vpn.config type, a different class from the
        // VpnConnectionConfiguration in this package.
        assertEquals("client\ndev tun", new app.vpn.config.VpnConnectionConfiguration.Builder()
            .setProtocolConfig("client\ndev tun").build().getProtocolConfig());
    }

    @Test
    public void usernameForRemoteIdSkipsBlankIds() {
        VpnConnectionConfiguration configuration =
            new VpnConnectionConfiguration.VpnConnectionConfigurationBuilder("alice", "secret").build();
        // A present id is appended after "@"; a blank or null id leaves the bare username.
        assertEquals("alice@de1", configuration.getUsernameForRemoteId("de1"));
        assertEquals("alice", configuration.getUsernameForRemoteId("  "));
        assertEquals("alice", configuration.getUsernameForRemoteId(null));
    }

    @Test
    public void parcelsRoundTrip() {
        Pop pop = Pop.builder().setName("Frankfurt").setCity("Frankfurt").setCountry("Germany").setCountryCode("DE")
            .setLatitude(50.11).setLongitude(8.68).build();
        // For equality after the round trip, every field that is written must be read back in the
        // same order.
        VpnPop vpnPop = new VpnPop(new PopJoin(pop, 2));
        assertEquals(vpnPop, roundTrip(vpnPop, VpnPop.CREATOR));
        assertEquals("DE", vpnPop.toPop().getCountryCode());

        // The null last argument shows that a null field survives the parcel.
        VpnGeoData geo = new VpnGeoData("127.0.0.1", 1.5, -2.5, "ZZ", null);
        assertEquals(geo, roundTrip(geo, VpnGeoData.CREATOR));
    }

    @Test
    public void sessionAndNotificationComeFromTheirSources() {
        VpnLoginSession session = new VpnLoginSession(new LoginResponse("access", "refresh", 1, 2, 100L, 200L, "a@b.example"));
        // The session built from the login response must equal one built directly from the same
        // seven values in that order.
        assertEquals(new VpnLoginSession("access", "refresh", 1, 2, 100L, 200L, "a@b.example"), session);

        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "vpn").build();
        NotificationConfig config = new VpnNotification(notification, 9).buildNotificationConfiguration();
        // assertSame shows the config holds the very notification object passed in.
        assertSame(notification, config.getNotification());
        assertEquals(9, config.getNotificationId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void windowDefaultsToTwentySamples() throws Exception {
        RollingLongWindow window = new RollingLongWindow();
        window.start();
        // timestamps is private, so it is read by reflection; it must hold 20 entries after start
        // and still 20 after stop.
        Field samples = RollingLongWindow.class.getDeclaredField("timestamps");
        samples.setAccessible(true);
        assertEquals(20, ((List<Long>) samples.get(window)).size());
        window.stop();
        assertEquals(20, ((List<Long>) samples.get(window)).size());
    }

    @Test
    public void loggerTagsWithTheCallingClass() {
        // Logging from inside an anonymous class checks that the tag is the outer class's simple
        // name, not the anonymous class's.
        new Runnable() {
            @Override
            public void run() {
                Logger.info("Transferred %d up", 5L);
            }
        }.run();
        // The last captured log line is the one from this call.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals("VpnModelsTest", item.tag);
        assertEquals(Log.INFO, item.type);
        // The %d in the format is filled with 5L.
        assertEquals("Transferred 5 up", item.msg);
    }

    private static <T extends android.os.Parcelable> T roundTrip(T value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // setDataPosition(0) rewinds the parcel; without it, reading would start after the written
        // data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }
}
