/*
 * Drives the VPN manager end to end under Robolectric. setUp builds the manager from the loaded
 * server store, a status repository, a connector, a fetcher and a connection-info updater backed
 * by an IP geolocation fetcher, and starts a local WireGuard config server whose URL goes in a
 * system property. Each test connects with a configuration from connection, polls the numeric
 * state with awaitState and then reads the engine's configuration by reflection on private fields.
 * The cases cover each protocol, the OpenVPN config text, WireGuard routes and DNS, a failing
 * config fetch, maintenance publishing and status thresholds.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;
import android.content.Context;

import com.cyvano.vpn.core.configuration.ApiAuthMode;
import com.cyvano.vpn.core.configuration.VpnConnectionProtocol;
import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.cyvano.vpn.core.configuration.VpnPort;
import com.cyvano.vpn.core.configuration.VpnProtocol;
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher;
import com.cyvano.vpn.http.api.ipgeo.IpGeoResponseUpdater;
import com.cyvano.vpn.http.api.ipgeo.IpGeoUrlSetting;
import com.cyvano.vpn.http.api.model.auth.LoginCredentials;
import com.netprotect.vpn.module.wireguard.api.connection.WireGuardConfiguration;
import com.wireguard.config.Peer;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.connection.notification.NotificationConfig;
import app.data.store.ServerStore;
import app.model.VpnServer;
import app.module.api.VpnClientImpl;
import app.module.openvpn.OpenVpnConfiguration;
import app.module.openvpn.OpenVpnProtocol;
import app.module.strongswan.StrongSwanConfiguration;
import app.usecase.fetch.Fetcher;
import app.usecase.servers.GetServers;
import app.usecase.update.UpdateServers;
import app.vpn.config.ConnectionConfiguration;
import app.vpn.config.ConnectionInfoUpdater;
import app.vpn.config.DnsSettings;
import app.vpn.config.VpnConfiguration;
import app.vpn.config.VpnConnector;
import app.vpn.config.VpnMaintenance;
import app.vpn.model.VpnNotification;
import app.wireguard.WireGuardSettings;
import okhttp3.OkHttpClient;
import rx.subjects.BehaviorSubject;
import sdk.core.http.api.ApiRequest;
import sdk.core.http.api.GetConfiguration;
import sdk.core.vpn.info.model.GeoInfo;
import service.ipgeo.IpGeoServer;
import service.wireguard.WireGuardConfigServer;

@RunWith(RobolectricTestRunner.class)
public class VpnManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServerStore store;
    private VpnManager manager;
    private WireGuardConfigServer wireGuardService;
    private ConnectionInfoUpdater connectionInfo;

    @Before
    public void setUp() throws Exception {
        store = ServerStore.load();
        ServerStatusRepository repository = ServerStatusRepositoryFactory.provide(new GetServers(store), new UpdateServers(store));
        IpGeoFetcher ipGeo = new IpGeoFetcher(new GetConfiguration<>(new IpGeoUrlSetting()),
            new ApiRequest<>(new OkHttpClient()), new IpGeoResponseUpdater(new GeoInfo()));
        connectionInfo = new ConnectionInfoUpdater(ipGeo);
        manager = VpnConfigurationFactory.provide(context, repository, new VpnConnector(context), new Fetcher(store),
            connectionInfo);
        // Port 0 lets the server pick a free port. Its URL goes in wireguard.url, and that is
        // where the WireGuard config fetch reaches it, so stopping the server makes the fetch
        // fail.
        wireGuardService = WireGuardConfigServer.start(0);
        System.setProperty("wireguard.url", wireGuardService.getUrl());
    }

    @After
    public void tearDown() {
        wireGuardService.stop();
        // Clearing the property keeps a later test from reaching a server that has already
        // stopped.
        System.clearProperty("wireguard.url");
    }

    @Test
    public void connectsAndDisconnectsWithEachProtocol() throws Exception {
        IpGeoServer ipGeoService = IpGeoServer.start(0);
        // The geolocation server is needed only in this test. Its URL is set before connecting, so
        // lookups made during these connections reach it.
        System.setProperty("ipgeo.url", ipGeoService.getUrl());
        try {
            connectWithEachProtocol();
            assertEquals("127.0.0.1", connectionInfo.observeConnectionInfo()
                .filter(info -> !info.getIpAddress().equals("0.0.0.0")).timeout(5, TimeUnit.SECONDS)
                .toBlocking().first().getIpAddress());
        } finally {
            ipGeoService.stop();
            System.clearProperty("ipgeo.url");
        }
    }

    private void connectWithEachProtocol() throws Exception {
        // Every protocol connects and disconnects on the same manager, so each round also shows
        // that a disconnect leaves the manager ready for the next protocol.
        for (VpnConnectionProtocol protocol : VpnConnectionProtocol.values()) {
            // connect must emit true, and single throws unless exactly one value arrives.
            assertTrue(manager.connect(connection(protocol, VpnProtocol.PROTOCOL_UDP, false, false, null))
                .toBlocking().single());
            // The state can change after connect has returned, so it is polled until it reaches 2,
            // and later until it reaches 0 after disconnect.
            awaitState(2);
            assertEquals(R.string.vpn_api_state_connected, (int) manager.observeDetailedState().toBlocking().first());
            // connection always builds from server 0 of the store, so its name and its pop's city
            // are expected here.
            assertEquals("Frankfurt 1", manager.observeServer().toBlocking().first().getName());
            assertEquals("Frankfurt", manager.observePop().toBlocking().first().getCity());
            // The engine's configuration class depends on the protocol: OpenVPN's for OPENVPN,
            // StrongSwan's for IKEV2 and WireGuard's for the rest, which is why the default branch
            // casts to it.
            Object config = engine().getConfiguration();
            switch (protocol) {
                case OPENVPN:
                    assertEquals("de-fra-1.vpn.example", ((OpenVpnConfiguration) config).getSettings().getHostname());
                    assertEquals("vpnuser", ((OpenVpnConfiguration) config).getCredentials().getUsername());
                    break;
                case IKEV2:
                    assertEquals("vpnuser", ((StrongSwanConfiguration) config).getSettings().getUsername());
                    // The client identifier is the "de1" that connection passes to
                    // VpnConfiguration.
                    assertEquals("de1", ((StrongSwanConfiguration) config).getSettings().getClientIdentifier());
                    break;
                default:
                    Peer peer = ((WireGuardConfiguration) config).getWireGuardSettings().getPeers().get(0);
                    // The peer endpoint uses port 51820, even though the configuration asks for
                    // 443.
                    assertEquals("de-fra-1.vpn.example:51820", peer.getEndpoint().get().toString());
            }
            assertTrue(manager.disconnect().toBlocking().single());
            awaitState(0);
            // Once disconnected, the engine holds no configuration.
            assertNull(engine().getConfiguration());
        }
    }

    @Test
    public void openVpnConfigurationFollowsTransportScrambleAndDns() throws Exception {
        // The first round uses TCP with scramble on and a DNS override; the second uses UDP with
        // neither. Each option should show up in the config text only when it is set.
        manager.connect(connection(VpnConnectionProtocol.OPENVPN, VpnProtocol.PROTOCOL_TCP, true, false, "10.0.0.53"))
            .toBlocking().single();
        awaitState(2);
        OpenVpnConfiguration tcp = (OpenVpnConfiguration) engine().getConfiguration();
        assertEquals(OpenVpnProtocol.TCP, tcp.getSettings().getProtocol());
        String text = tcp.configText();
        // Each check matches whole adjacent lines, so remote must come straight after the proto
        // line, not just appear somewhere in the text.
        assertTrue(text, text.contains("proto tcp-client\nremote de-fra-1.vpn.example 443"));
        assertTrue(text, text.contains("obfuscate altervpn-scramble"));
        assertTrue(text, text.contains("dhcp-option DNS 10.0.0.53"));
        assertTrue(text, text.contains("verb 3\nremote-cert-tls server"));
        manager.disconnect().toBlocking().single();
        awaitState(0);

        manager.connect(connection(VpnConnectionProtocol.OPENVPN, VpnProtocol.PROTOCOL_UDP, false, false, null))
            .toBlocking().single();
        awaitState(2);
        text = ((OpenVpnConfiguration) engine().getConfiguration()).configText();
        assertTrue(text, text.contains("proto udp"));
        assertFalse(text, text.contains("obfuscate"));
        assertFalse(text, text.contains("dhcp-option"));
    }

    @Test
    public void wireGuardRoutesAllOrAllButLanWithTheDnsOverrideOrItsOwn() throws Exception {
        manager.connect(connection(VpnConnectionProtocol.WIREGUARD, VpnProtocol.PROTOCOL_UDP, false, true, "10.0.0.53"))
            .toBlocking().single();
        awaitState(2);
        List<String> lanRoute = allowedIps();
        assertEquals(31, lanRoute.size());
        assertFalse(lanRoute.contains("192.168.0.0/16"));
        assertEquals(List.of("10.0.0.53"), interfaceDns());
        manager.disconnect().toBlocking().single();
        awaitState(0);

        manager.connect(connection(VpnConnectionProtocol.WIREGUARD, VpnProtocol.PROTOCOL_UDP, false, false, null))
            .toBlocking().single();
        awaitState(2);
        assertEquals(List.of("0.0.0.0/0"), allowedIps());
        assertEquals(List.of("10.66.0.1"), interfaceDns());
    }

    @Test
    public void unreachableWireGuardServiceEndsDisconnectedWithErrorLabel() throws Exception {
        // Stopping the config server first makes the WireGuard config fetch inside connect fail.
        wireGuardService.stop();
        try {
            // Any value that is emitted, true or false, reaches fail. Its AssertionError isn't a
            // RuntimeException, so the catch below doesn't swallow it.
            manager.connect(connection(VpnConnectionProtocol.WIREGUARD, VpnProtocol.PROTOCOL_UDP, false, false, null))
                .toBlocking().single();
            fail("The connection should fail");
        } catch (RuntimeException expected) {
            // the error is passed on to the caller
        }
        // The state is checked once with no polling, so it must already be 0 when connect's error
        // arrives. The detailed state then names the WireGuard config error, and the engine holds
        // no configuration.
        assertEquals(0, manager.getVpnState());
        assertEquals(R.string.vpn_state_label_error_getting_wireguard_config,
            (int) manager.observeDetailedState().toBlocking().first());
        assertNull(engine().getConfiguration());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aServerPublishesItsMaintenanceOnceAfterConnecting() throws Exception {
        manager.connect(connection(VpnConnectionProtocol.OPENVPN, VpnProtocol.PROTOCOL_UDP, false, false, null))
            .toBlocking().single();
        awaitState(2);
        List<VpnMaintenance> published = new ArrayList<>();
        ((BehaviorSubject<VpnMaintenance>) field("dataSubject")).skip(1).subscribe(published::add);
        ((BehaviorSubject<VpnServer>) field("serverSubject")).onNext(store.getServers().get(1));
        assertEquals(1, published.size());
    }

    @Test
    public void maintenanceStatusFollowsStartThresholds() throws Exception {
        // The five rows share country and city and differ in their last field. The expected
        // statuses are: -600 and 7000 in maintenance, 7400 upcoming, and 21700 and 0 active.
        String tsv = "a\ta.example\t192.0.2.1\tGermany\tDE\tBerlin\t0\t0\t-600\n"
            + "b\tb.example\t192.0.2.2\tGermany\tDE\tBerlin\t0\t0\t7000\n"
            + "c\tc.example\t192.0.2.3\tGermany\tDE\tBerlin\t0\t0\t7400\n"
            + "d\td.example\t192.0.2.4\tGermany\tDE\tBerlin\t0\t0\t21700\n"
            + "e\te.example\t192.0.2.5\tGermany\tDE\tBerlin\t0\t0\t0\n";
        // The store is read against the current time in whole seconds.
        ServerStore servers = ServerStore.read(new ByteArrayInputStream(tsv.getBytes(StandardCharsets.UTF_8)),
            System.currentTimeMillis() / 1000);
        ServerStatusRepository repository = new ServerStatusRepository(new GetServers(servers), new UpdateServers(servers));
        List<VpnMaintenanceStatus> statuses = new ArrayList<>();
        for (VpnServer server : servers.getServers()) {
            // One status per server, in store order, so the list lines up with the rows above.
            statuses.add(repository.observeStatus(server).toBlocking().single().getStatus());
        }
        assertEquals(List.of(VpnMaintenanceStatus.IN_MAINTENANCE, VpnMaintenanceStatus.IN_MAINTENANCE,
            VpnMaintenanceStatus.UPCOMING_MAINTENANCE, VpnMaintenanceStatus.ACTIVE, VpnMaintenanceStatus.ACTIVE), statuses);
        // Only the row expected as upcoming has its scheduled flag checked.
        assertTrue(servers.getServers().get(2).isScheduledMaintenance());
    }

    private ConnectionConfiguration connection(VpnConnectionProtocol protocol, VpnProtocol transport, boolean scramble,
        boolean lan, String dns) {
        // Every connection uses server 0, remote id "de1", port 443 and username-and-password
        // auth; a null dns leaves DnsSettings null.
        VpnConfiguration configuration = new VpnConfiguration(store.getServers().get(0), "de1", scramble, true,
            new VpnPort(443), transport, protocol, 3, new ArrayList<>(), lan, false, ApiAuthMode.USERNAME_PASSWORD_AUTH,
            dns == null ? null : new DnsSettings(dns));
        // The same notification backs two configs, with ids 1 and 2, which are passed as the
        // connected and revoked notifications.
        Notification notification = new Notification.Builder(context, "vpn").setContentTitle("VPN").build();
        NotificationConfig connected = new VpnNotification(notification, 1).buildNotificationConfiguration();
        NotificationConfig revoked = new VpnNotification(notification, 2).buildNotificationConfiguration();
        return new ConnectionConfiguration(configuration, connected, new LoginCredentials("vpnuser", "vpnpass"), revoked);
    }

    private List<String> allowedIps() throws Exception {
        return settings().getPeers().get(0).getAllowedIps().stream().map(Object::toString)
            .collect(Collectors.toList());
    }

    private List<String> interfaceDns() throws Exception {
        return settings().getClientInterface().getDnsServers().stream().map(InetAddress::getHostAddress)
            .collect(Collectors.toList());
    }

    private WireGuardSettings settings() throws Exception {
        return ((WireGuardConfiguration) engine().getConfiguration()).getWireGuardSettings();
    }

    /**
     * The engine sits in the manager's private vpnClient field, so it is read through field.
     */
    private VpnClientImpl engine() throws Exception {
        return (VpnClientImpl) field("vpnClient");
    }

    private Object field(String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, and setAccessible
        // is what allows reading a private one.
        Field field = VpnManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(manager);
    }

    private void awaitState(int state) throws InterruptedException {
        // Polls every 50 ms, up to 100 times (about five seconds), then asserts, so a state that
        // never arrives fails and shows the last value.
        for (int i = 0; i < 100 && manager.getVpnState() != state; i++) {
            Thread.sleep(50);
        }
        assertEquals(state, manager.getVpnState());
    }
}
