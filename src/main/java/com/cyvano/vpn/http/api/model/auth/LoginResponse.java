package com.cyvano.vpn.http.api.model.auth;

/**
 * Reply of a VPN login. The accessors keep the short names their callers use: b() access token,
 * g() refresh token, d() account type, c() account status, a() access expiry, h() subscription end
 * (both epoch seconds), e() email.
 */
public final class LoginResponse {
    private final String accessToken;
    private final String refreshToken;
    private final int accountType;
    private final int accountStatus;
    private final long accessExpireEpoch;
    private final long subEndEpoch;
    private final String email;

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

    public final long a() {
        return accessExpireEpoch;
    }

    public final String b() {
        return accessToken;
    }

    public final int c() {
        return accountStatus;
    }

    public final int d() {
        return accountType;
    }

    public final String e() {
        return email;
    }

    public final String g() {
        return refreshToken;
    }

    public final long h() {
        return subEndEpoch;
    }
}
