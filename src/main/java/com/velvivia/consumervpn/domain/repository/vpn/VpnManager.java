package com.velvivia.consumervpn.domain.repository.vpn;

import com.velvivia.consumervpn.domain.gateway.VpnStateManager;
import com.velvivia.consumervpn.domain.repository.settings.SettingsRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Connects the VPN with the stored settings and the user's VPN credentials.
 */
public final class VpnManager {

    private final VpnStateManager vpnStateManager;
    private final UserRepository userRepository;
    private final SettingsRepository settingsRepository;

    public VpnManager(VpnStateManager vpnStateManager, UserRepository userRepository,
        SettingsRepository settingsRepository) {
        this.vpnStateManager = vpnStateManager;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
    }

    public Observable<Integer> observeVpnState() {
        return Observable.just(0);
    }

    public Observable<Integer> observeDetailedState() {
        return Observable.just(0);
    }

    public boolean isDisconnected() {
        return true;
    }

    public Observable<Boolean> connect() {
        return Observable.just(true);
    }

    public Observable<Boolean> disconnect() {
        return Observable.just(true);
    }

    public List<String> getServerNames() {
        return Collections.emptyList();
    }

    public String getSelectedServer() {
        return null;
    }

    public void selectServer(String name) {
    }
}
