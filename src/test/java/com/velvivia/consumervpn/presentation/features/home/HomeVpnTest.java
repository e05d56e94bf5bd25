package com.velvivia.consumervpn.presentation.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.domain.model.Port;
import com.velvivia.consumervpn.domain.model.TransportProtocol;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.model.VpnProtocol;
import com.velvivia.consumervpn.domain.model.VpnSettings.Settings;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.module.api.VpnClientImpl;
import app.module.api.config.VpnConfiguration;
import app.module.openvpn.OpenVpnConfiguration;
import app.module.strongswan.StrongSwanConfiguration;
import com.netprotect.vpn.module.wireguard.api.connection.WireGuardConfiguration;
import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import service.wireguard.WireGuardConfigServer;

@RunWith(RobolectricTestRunner.class)
public class HomeVpnTest {
    private final ConsumerApplication app = (ConsumerApplication) RuntimeEnvironment.getApplication();
    private final List<String> shownStates = new ArrayList<>();
    private WireGuardConfigServer wireGuardService;
    private HomeActivity home;
    private VpnManager vpn;

    @Before
    public void signInAndOpenHome() throws Exception {
        wireGuardService = WireGuardConfigServer.start(0);
        System.setProperty("wireguard.url", wireGuardService.getUrl());
        // What a paid login leaves behind: the VPN credentials and the account.
        this.<UserRepository>provided("userRepositoryProvider")
            .authenticate(new VpnCredentials("vpnuser", "vpnpass")).blockingAwait();
        AppPrefs.setEmail("ana@example.com");
        AppPrefs.setPassword("Secreta12");
        AppPrefs.setNextDueDate(LocalDate.now().plusMonths(1).toString());
        vpn = provided("vpnManagerProvider");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        text(R.id.txt_vpn_state).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shownStates.add(s.toString());
            }
        });
    }

    @After
    public void disconnect() throws Exception {
        vpn.disconnect().toBlocking().single();
        await(() -> vpn.observeVpnState().toBlocking().first() == 0);
        wireGuardService.stop();
        System.clearProperty("wireguard.url");
    }

    @Test
    public void connectsFromHomeWithEachProtocol() throws Exception {
        for (VpnProtocol protocol : VpnProtocol.values()) {
            store(protocol, TransportProtocol.UDP, protocol == VpnProtocol.IKEV2 ? 500 : 443, false, true);
            shownStates.clear();
            clickConnect("Conectado");
            assertEquals(List.of("Conectando…", "Conectado"), distinct(shownStates));
            assertEquals("Connected", text(R.id.txt_vpn_detail).getText().toString());
            VpnConfiguration configuration = engine().getConfiguration();
            if (configuration instanceof OpenVpnConfiguration) {
                assertEquals(protocol, VpnProtocol.OPENVPN);
                assertEquals("de-fra-1.vpn.example", ((OpenVpnConfiguration) configuration).getSettings().getHostname());
                assertEquals("vpnuser", ((OpenVpnConfiguration) configuration).getCredentials().getUsername());
            } else if (configuration instanceof StrongSwanConfiguration) {
                assertEquals(protocol, VpnProtocol.IKEV2);
                assertEquals("vpnpass", ((StrongSwanConfiguration) configuration).getSettings().getPassword());
            } else {
                assertEquals(protocol, VpnProtocol.WIREGUARD);
                assertEquals("de-fra-1.vpn.example:51820", ((WireGuardConfiguration) configuration)
                    .getWireGuardSettings().getPeers().get(0).getEndpoint());
            }
            clickConnect("Desconectado");
            assertEquals("Disconnected", text(R.id.txt_vpn_detail).getText().toString());
        }
    }

    @Test
    public void stoppedWireGuardServiceShowsErrorLabel() throws Exception {
        store(VpnProtocol.WIREGUARD, TransportProtocol.UDP, 443, false, true);
        wireGuardService.stop();
        clickConnect("Desconectado");
        await(() -> text(R.id.txt_vpn_detail).getText().toString().equals("Error getting the WireGuard configuration"));
        assertTrue(shownStates.toString(), shownStates.contains("Conectando…"));
        assertEquals(null, engine().getConfiguration());
    }

    private void store(VpnProtocol protocol, TransportProtocol transport, int port, boolean scramble,
        boolean reconnect) throws Exception {
        this.<SettingsRepository>provided("settingsRepositoryProvider").saveSettings(new Settings(reconnect, scramble,
            protocol, transport, Settings.StartupOption.NONE, new Port(port)));
    }

    private void clickConnect(String expectedState) throws Exception {
        home.findViewById(R.id.btn_connect).performClick();
        await(() -> text(R.id.txt_vpn_state).getText().toString().equals(expectedState));
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    private VpnClientImpl engine() throws Exception {
        Field field = app.vpn.VpnManager.class.getDeclaredField("vpnClient");
        field.setAccessible(true);
        return (VpnClientImpl) field.get(new VpnStateManager(app, null).getVpnManager());
    }

    /** The object the app's own graph provides through the named provider of its component. */
    @SuppressWarnings("unchecked")
    private <T> T provided(String providerField) throws Exception {
        Field field = app.getComponent().getClass().getDeclaredField(providerField);
        field.setAccessible(true);
        return ((Provider<T>) field.get(app.getComponent())).get();
    }

    private static List<String> distinct(List<String> values) {
        List<String> result = new ArrayList<>();
        for (String value : values) {
            if (result.isEmpty() || !result.get(result.size() - 1).equals(value)) {
                result.add(value);
            }
        }
        return result;
    }

    private static void await(BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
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
