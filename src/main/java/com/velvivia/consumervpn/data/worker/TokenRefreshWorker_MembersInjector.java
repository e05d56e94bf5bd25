/*
 * Each static method writes one dependency into the matching package-private field of a
 * TokenRefreshWorker. The three are independent, so any order works, and a field whose method is
 * never called stays null.
 */
package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

public final class TokenRefreshWorker_MembersInjector {

    public static void injectUserRepository(TokenRefreshWorker instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectAuthRepository(TokenRefreshWorker instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectVpnManager(TokenRefreshWorker instance, VpnManager vpnManager) {
        instance.vpnManager = vpnManager;
    }
}
