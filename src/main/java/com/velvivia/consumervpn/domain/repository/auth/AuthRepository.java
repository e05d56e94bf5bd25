package com.velvivia.consumervpn.domain.repository.auth;

import com.velvivia.consumervpn.domain.cache.AccountCache;
import com.velvivia.consumervpn.domain.gateway.ServersRepository;

/**
 * The account's authorization; the object graph hands it to HomePresenter.
 */
public final class AuthRepository {

    public AuthRepository(AccountCache accountCache, ServersRepository serversRepository) {
    }
}
