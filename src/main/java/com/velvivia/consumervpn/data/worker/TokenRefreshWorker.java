package com.velvivia.consumervpn.data.worker;

import com.velvivia.consumervpn.domain.repository.auth.AuthRepository;
import com.velvivia.consumervpn.domain.repository.user.UserRepository;
import com.velvivia.consumervpn.domain.repository.vpn.VpnManager;

/**
 * Refreshes the session token; the object graph injects its repositories.
 */
public final class TokenRefreshWorker {

    UserRepository userRepository;
    AuthRepository authRepository;
    VpnManager vpnManager;
}
