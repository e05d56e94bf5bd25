package com.velvivia.consumervpn.domain.service.authentication;

import com.velvivia.consumervpn.domain.model.VpnCredentials;

import io.reactivex.Completable;

/**
 * Authenticates the user for the VPN with the credentials the account backend gave.
 */
public interface UserAuthenticationService {

    Completable authenticate(VpnCredentials vpnCredentials);
}
