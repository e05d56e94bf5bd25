/*
 * Saves the VPN credentials to the token store when authentication runs. It answers whether a user
 * is logged in by checking both the account cache and the token store, and logout empties both.
 * VpnManager reads the stored username and password from here each time it connects.
 */
package com.velvivia.consumervpn.domain.repository.user;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.cache.SessionCache;
import com.velvivia.consumervpn.domain.cache.TokenStore;
import com.velvivia.consumervpn.domain.gateway.ServersRefreshClient;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;
import com.velvivia.consumervpn.domain.gateway.TokenRefresher;
import com.velvivia.consumervpn.domain.model.VpnCredentials;
import com.velvivia.consumervpn.domain.service.authentication.UserAuthenticationService;

import io.reactivex.Completable;

/**
 * The signed-in user: authentication keeps the VPN credentials, the login screen keeps the account.
 */
public final class UserRepository implements UserAuthenticationService {

    private final AccountCache accountCache;
    private final TokenStore tokenStore;

    public UserRepository(AccountCache accountCache, SessionCache sessionCache, TokenStore tokenStore,
        ServersRefreshClient serversRefreshClient, ServersRepository serversRepository,
        TokenRefresher tokenRefresher) {
        this.accountCache = accountCache;
        this.tokenStore = tokenStore;
    }

    /**
     * Nothing is saved when this is called, because fromAction runs the save only once the
     * returned Completable is subscribed. An exception thrown by save reaches the subscriber as an
     * error.
     */
    @Override
    public Completable authenticate(VpnCredentials vpnCredentials) {
        return Completable.fromAction(() -> tokenStore.save(vpnCredentials));
    }

    /**
     * True when an account is saved and its VPN credentials are kept.
     */
    public boolean isLoggedIn() {
        // Short-circuits, so the token store is not read when no account is saved.
        return accountCache.hasAccount() && tokenStore.getCredentials() != null;
    }

    /**
     * VpnManager.connect builds its login credentials from the username and password of this
     * result.
     */
    public VpnCredentials getVpnCredentials() {
        return tokenStore.getCredentials();
    }

    public void logout() {
        tokenStore.clear();
        accountCache.clear();
    }
}
