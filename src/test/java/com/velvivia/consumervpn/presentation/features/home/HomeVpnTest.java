/*
 * Exercises the home screen end to end against the app's real VPN stack under Robolectric. Each
 * test saves settings through the app's own SettingsRepository, clicks the connect button and
 * waits on the state label. It then reads the configuration the VPN client built, by reflection. A
 * local WireGuard configuration server is started before each test, and its URL is handed over
 * through the wireguard.url system property. Text watchers on the state and detail labels record
 * every value shown, so tests can check the order of labels and not only the final text.
 */
package com.velvivia.consumervpn.presentation.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altervpn.android.R;
import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus;
import com.netprotect.vpn.module.wireguard.api.connection.WireGuardConfiguration;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.TransportProtocol;
import com.velvivia.consumervpn.domain.model.VpnProtocol;
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.features.home.servers.FastestViewHolder;
import com.velvivia.consumervpn.presentation.SignedIn;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.store.ServerStore;
import app.model.VpnServer;
import app.module.api.VpnClientImpl;
import app.module.api.config.VpnConfiguration;
import app.module.openvpn.OpenVpnConfiguration;
import app.module.strongswan.StrongSwanConfiguration;
import app.vpn.config.VpnMaintenance;
import rx.subjects.BehaviorSubject;
import service.wireguard.WireGuardConfigServer;

@RunWith(RobolectricTestRunner.class)
public class HomeVpnTest {
    /**
     * The cast to ConsumerApplication gives access to the app's dependency component, which
     * provided() reads by reflection.
     */
    private final ConsumerApplication app = (ConsumerApplication) RuntimeEnvironment.getApplication();
    /**
     * Holds every text the state label takes, appended by the watcher from record(); tests clear
     * this list right before the action they check.
     */
    private final List<String> shownStates = new ArrayList<>();
    private final List<String> shownDetails = new ArrayList<>();
    private WireGuardConfigServer wireGuardService;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private VpnManager vpn;

    @Before
    public void signInAndOpenHome() throws Exception {
        // Port 0 lets the system pick a free port; the URL read afterwards carries the real one.
        wireGuardService = WireGuardConfigServer.start(0);
        System.setProperty("wireguard.url", wireGuardService.getUrl());
        // The manager is taken from the component's provider, not built here, so the test drives
        // the same instance the screens use.
        vpn = provided("vpnManagerProvider");
        // The VPN manager lives as long as the process: start from disconnected whatever ran before.
        disconnectVpn();
        // A due date a month ahead keeps the plan active, so the expired-account dialog does not
        // cover home.
        controller = SignedIn.home(LocalDate.now().plusMonths(1));
        home = controller.get();
        // The watchers are added after home is set up, so texts set while the screen is being
        // created are not recorded.
        record(R.id.txt_vpn_state, shownStates);
        record(R.id.txt_vpn_detail, shownDetails);
    }

    @After
    public void disconnect() throws Exception {
        disconnectVpn();
        controller.pause().stop().destroy();
        wireGuardService.stop();
        System.clearProperty("wireguard.url");
    }

    @Test
    public void connectsFromHomeWithEachProtocol() throws Exception {
        for (VpnProtocol protocol : VpnProtocol.values()) {
            // IKEv2 gets port 500 and the other protocols get 443; every pass uses UDP, with
            // scramble off and reconnect on.
            store(protocol, TransportProtocol.UDP, protocol == VpnProtocol.IKEV2 ? 500 : 443, false, true);
            // The lists are cleared after store(), so any label changes caused by saving settings
            // stay out of the recorded sequence.
            shownStates.clear();
            shownDetails.clear();
            clickConnect("Conectado");
            // distinct collapses back-to-back repeats, so the label may be set to "Conectando…"
            // several times; the check is that exactly these two states appear, in this order.
            assertEquals(List.of("Conectando…", "Conectado"), distinct(shownStates));
            // The == compares "did the WireGuard message appear" with "is this WireGuard". It
            // fails if the message is missing for WireGuard or present for any other protocol.
            assertTrue(shownDetails.toString(), shownDetails.contains("Connecting")
                && shownDetails.contains("Getting the WireGuard configuration") == (protocol == VpnProtocol.WIREGUARD));
            // the detail label is published apart from the state, so it may follow a little later
            await(() -> text(R.id.txt_vpn_detail).getText().toString().equals("Connected"));
            // The concrete configuration class shows which engine connected. The else branch casts
            // to WireGuardConfiguration, so any other type fails with ClassCastException.
            VpnConfiguration configuration = engine().getConfiguration();
            if (configuration instanceof OpenVpnConfiguration) {
                assertEquals(VpnProtocol.OPENVPN, protocol);
                assertEquals("de-fra-1.vpn.example", ((OpenVpnConfiguration) configuration).getSettings().getHostname());
                assertEquals("vpn1", ((OpenVpnConfiguration) configuration).getCredentials().getUsername());
            } else if (configuration instanceof StrongSwanConfiguration) {
                assertEquals(VpnProtocol.IKEV2, protocol);
                assertEquals("secret", ((StrongSwanConfiguration) configuration).getSettings().getPassword());
            } else {
                assertEquals(VpnProtocol.WIREGUARD, protocol);
                // The peer's endpoint uses port 51820 although 443 was stored, so the WireGuard
                // endpoint does not follow the port setting.
                assertEquals("de-fra-1.vpn.example:51820", ((WireGuardConfiguration) configuration)
                    .getWireGuardSettings().getPeers().get(0).getEndpoint().get().toString());
            }
            // A second click on the same button disconnects, so each loop pass starts the next
            // protocol from disconnected.
            clickConnect("Desconectado");
            await(() -> text(R.id.txt_vpn_detail).getText().toString().equals("Disconnected"));
        }
    }

    @Test
    public void stoppedWireGuardServiceShowsErrorLabel() throws Exception {
        store(VpnProtocol.WIREGUARD, TransportProtocol.UDP, 443, false, true);
        shownStates.clear();
        shownDetails.clear();
        // Stopping the configuration server before the click makes the fetch fail. The state then
        // falls back to "Desconectado", and the client never receives a configuration.
        wireGuardService.stop();
        home.findViewById(R.id.btn_connect).performClick();
        await(() -> text(R.id.txt_vpn_detail).getText().toString().equals("Error getting the WireGuard configuration"));
        assertEquals(List.of("Conectando…", "Desconectado"), distinct(shownStates));
        assertTrue(shownDetails.toString(), shownDetails.contains("Getting the WireGuard configuration"));
        assertNull(engine().getConfiguration());
    }

    @Test
    public void fastestRowSelectionStylesAndConnection() throws Exception {
        // Row 0 of the server list is the fastest entry, which starts out selected after sign-in.
        FastestViewHolder fastest = fastestRow();
        assertSelectedStyle(fastest, true);
        // The color is kept to show that deselecting actually changes it, beyond matching a
        // resource.
        int selectedColor = fastestText(fastest).getCurrentTextColor();

        // Row 3 is the Madrid server, as the es-mad-1 host asserted after connecting confirms.
        row(3).itemView.performClick();
        // Selection is applied asynchronously, so the test waits for the fastest item's model to
        // clear before it checks the style.
        await(() -> !fastestRow().getItem().isSelected());
        assertSelectedStyle(fastestRow(), false);
        assertNotEquals(selectedColor, fastestText(fastestRow()).getCurrentTextColor());
        clickConnect("Conectado");
        // connectedHost casts to OpenVpnConfiguration, so this relies on the stored protocol being
        // OpenVPN; this test saves no settings.
        assertEquals("es-mad-1.vpn.example", connectedHost());
        clickConnect("Desconectado");

        fastestRow().itemView.performClick();
        await(() -> fastestRow().getItem().isSelected());
        assertSelectedStyle(fastestRow(), true);
        clickConnect("Conectado");
        assertEquals("de-fra-1.vpn.example", connectedHost());
    }

    @Test
    public void settingsReachTheOpenVpnConfiguration() throws Exception {
        store(VpnProtocol.OPENVPN, TransportProtocol.TCP, 1194, true, false);
        clickConnect("Conectado");
        String text = ((OpenVpnConfiguration) engine().getConfiguration()).configText();
        // The "\n" in the expected text requires the proto line to come directly before the remote
        // line.
        assertTrue(text, text.contains("proto tcp-client\nremote de-fra-1.vpn.example 1194"));
        assertTrue(text, text.contains("obfuscate ") && text.contains("remap-usr1 SIGTERM"));
        clickConnect("Desconectado");

        store(VpnProtocol.OPENVPN, TransportProtocol.UDP, 443, false, true);
        clickConnect("Conectado");
        text = ((OpenVpnConfiguration) engine().getConfiguration()).configText();
        assertTrue(text, text.contains("proto udp\nremote de-fra-1.vpn.example 443"));
        assertFalse(text, text.contains("obfuscate") || text.contains("remap-usr1"));
    }

    @Test
    public void maintenanceIsPublishedAndFastestSkipsServersInMaintenance() throws Exception {
        // Row 2 is Frankfurt 2, as the selected server name awaited on the next line confirms.
        row(2).itemView.performClick();
        await(() -> "Frankfurt 2".equals(vpn.getSelectedServer()));
        clickConnect("Conectado");
        assertEquals("de-fra-2.vpn.example", connectedHost());
        // This value is read straight from the SDK manager's maintenance subject: connecting to a
        // server under maintenance publishes that server there with IN_MAINTENANCE.
        VpnMaintenance published = maintenance();
        assertEquals(VpnMaintenanceStatus.IN_MAINTENANCE, published.getStatus());
        assertEquals("Frankfurt 2", published.getServer().getName());
        clickConnect("Desconectado");

        // The SDK's servers also mark Frankfurt 1 and Madrid 1 in maintenance: the fastest is New York 1.
        Field field = VpnStateManager.class.getDeclaredField("serverStore");
        field.setAccessible(true);
        ServerStore servers = (ServerStore) field.get(null);
        List<VpnServer> given = servers.getServers();
        // Entries 0 and 2 of the store's list are marked as in maintenance. The finally block puts
        // the originals back, because the store outlives this test.
        servers.update(inMaintenance(given.get(0)));
        servers.update(inMaintenance(given.get(2)));
        try {
            fastestRow().itemView.performClick();
            // Choosing the fastest row clears the selected server name, so null here means
            // "fastest".
            await(() -> vpn.getSelectedServer() == null);
            clickConnect("Conectado");
            assertEquals("us-nyc-1.vpn.example", connectedHost());
        } finally {
            servers.update(given.get(0));
            servers.update(given.get(2));
        }
    }

    private void disconnectVpn() throws Exception {
        // toBlocking().single() blocks until the disconnect call completes, before the state is
        // polled.
        vpn.disconnect().toBlocking().single();
        await(() -> vpn.observeVpnState().toBlocking().first() == 0);
    }

    private void store(VpnProtocol protocol, TransportProtocol transport, int port, boolean scramble,
        boolean reconnect) throws Exception {
        // Saving through the app's repository means the next connect reads these values as if they
        // were chosen on the settings screen. The arguments are reconnect, scramble, protocol,
        // transport, startup option and port, in that order.
        this.<SettingsRepository>provided("settingsRepositoryProvider").saveSettings(new Settings(reconnect, scramble,
            protocol, transport, Settings.StartupOption.NONE, new Port(port)));
    }

    private void clickConnect(String expectedState) throws Exception {
        home.findViewById(R.id.btn_connect).performClick();
        // The label text is the only completion signal these tests wait on.
        await(() -> text(R.id.txt_vpn_state).getText().toString().equals(expectedState));
    }

    private void record(int id, List<String> shown) {
        text(id).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged records the full text after every change, including repeats of
                // the same value; distinct collapses those later.
                shown.add(s.toString());
            }
        });
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    private static VpnServer inMaintenance(VpnServer server) {
        // The copy keeps the name, address, hostname, country and maintenance start and sets
        // scheduledMaintenance to true. Any other fields keep the builder's values, not the
        // original's.
        return VpnServer.builder().name(server.getName()).ipAddress(server.getIpAddress())
            .hostname(server.getHostname()).country(server.getCountry())
            .maintenanceStart(server.getMaintenanceStart()).scheduledMaintenance(true).build();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = home.findViewById(R.id.servers_list);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // positions used here must be on screen.
        return list.findViewHolderForAdapterPosition(position);
    }

    private FastestViewHolder fastestRow() {
        return (FastestViewHolder) row(0);
    }

    private static TextView fastestText(FastestViewHolder row) {
        return row.itemView.findViewById(R.id.fastestTextView);
    }

    private void assertSelectedStyle(FastestViewHolder row, boolean selected) {
        // A selected row has elevation 8, bold font and the selected text color; an unselected row
        // is flat, with regular font and the plain text color.
        assertEquals(selected ? 8f : 0f, ViewCompat.getElevation(row.itemView), 0f);
        assertEquals(ContextCompat.getColor(app, selected ? R.color.server_location_selected_text_color
            : R.color.server_location_text_color), fastestText(row).getCurrentTextColor());
        assertEquals(ResourcesCompat.getFont(app, selected ? R.font.roboto_bold : R.font.roboto_regular),
            fastestText(row).getTypeface());
        // Checking that the other font does not match guards against both font resources resolving
        // to one typeface, which would let the first check pass either way.
        assertNotEquals(ResourcesCompat.getFont(app, selected ? R.font.roboto_regular : R.font.roboto_bold),
            fastestText(row).getTypeface());
    }

    private String connectedHost() throws Exception {
        return ((OpenVpnConfiguration) engine().getConfiguration()).getSettings().getHostname();
    }

    @SuppressWarnings("unchecked")
    private VpnMaintenance maintenance() throws Exception {
        Field field = app.vpn.VpnManager.class.getDeclaredField("dataSubject");
        field.setAccessible(true);
        // A new VpnStateManager is built only to reach the SDK manager. The tests rely on it
        // returning the manager used by home's connection.
        return ((BehaviorSubject<VpnMaintenance>) field.get(new VpnStateManager(app, null).getVpnManager())).getValue();
    }

    private VpnClientImpl engine() throws Exception {
        Field field = app.vpn.VpnManager.class.getDeclaredField("vpnClient");
        field.setAccessible(true);
        return (VpnClientImpl) field.get(new VpnStateManager(app, null).getVpnManager());
    }

    /** The object the app's own graph provides through the named provider of its component. */
    @SuppressWarnings("unchecked")
    private <T> T provided(String providerField) throws Exception {
        // This reflects on the generated component's provider field, so the string must match that
        // field's name exactly.
        Field field = app.getComponent().getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(app.getComponent())).get();
    }

    private static List<String> distinct(List<String> values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            // Only back-to-back duplicates are dropped: [a, a, b, a] becomes [a, b, a].
            if (result.isEmpty() || !result.get(result.size() - 1).equals(value)) {
                result.add(value);
            }
        }
        return result;
    }

    private static void await(BooleanSupplier condition) throws Exception {
        // The limit is 15 seconds. The main looper is idled before each check so posted UI updates
        // land, and the loop sleeps 20 ms between polls so background threads can progress.
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("Timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
