/*
 * Immutable holder of a login reply: every value is set once by the constructor and read back
 * through getters, with no checks on range or null.
 */
package com.cyvano.vpn.http.api.model.auth;

/**
 * Reply of a VPN login: the two tokens, account type and status, access expiry and subscription end
 * (both epoch seconds) and the email.
 */
public final class LoginResponse {
    private final String accessToken;
    private final String refreshToken;
    private final int accountType;
    private final int accountStatus;
    private final long accessExpireEpoch;
    private final long subEndEpoch;
    private final String email;

    /**
     * Parameter order matters: the two ints and the two longs sit side by side, so swapping
     * accountType with accountStatus or the two epochs compiles without complaint.
     */
    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus,
        long accessExpireEpoch, long subEndEpoch, String email) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
    }

    /**
     * Seconds, not milliseconds: compare with System.currentTimeMillis() / 1000 to tell whether
     * access has lapsed.
     */
    public final long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final int getAccountStatus() {
        return accountStatus;
    }

    public final int getAccountType() {
        return accountType;
    }

    public final String getEmail() {
        return email;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final long getSubEndEpoch() {
        return subEndEpoch;
    }
}
