/*
 * Keeps the tokens and account details of a logged-in session: access and refresh tokens, account
 * type and status, two epoch times and the email. A session is built empty, from explicit values,
 * or by copying a LoginResponse field by field. equals, hashCode and toString cover all seven
 * values.
 */
package app.vpn.model;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnLoginSession {
    private String accessToken;
    private long accessExpireEpoch;
    private int accountStatus;
    private int accountType;
    private String email;
    private String refreshToken;
    private long subEndEpoch;

    public VpnLoginSession() {
        // 127 sets all seven mask bits, so the session starts with null strings and zero numbers.
        this(null, null, 0, 0, 0L, 0L, null, 127, null);
    }

    /**
     * Compares the same seven values hashCode mixes, so equal sessions hash alike.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnLoginSession) {
                VpnLoginSession vpnLoginSession = (VpnLoginSession) obj;
                if (Intrinsics.areEqual(this.accessToken, vpnLoginSession.accessToken) && Intrinsics.areEqual(this.refreshToken, vpnLoginSession.refreshToken) && this.accountType == vpnLoginSession.accountType && this.accountStatus == vpnLoginSession.accountStatus && this.accessExpireEpoch == vpnLoginSession.accessExpireEpoch && this.subEndEpoch == vpnLoginSession.subEndEpoch && Intrinsics.areEqual(this.email, vpnLoginSession.email)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String accessToken = this.accessToken;
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        String refreshToken = this.refreshToken;
        result = (((((result + (refreshToken != null ? refreshToken.hashCode() : 0)) * 31) + this.accountType) * 31) + this.accountStatus) * 31;
        long accessExpireEpoch = this.accessExpireEpoch;
        long subEndEpoch = this.subEndEpoch;
        // Each epoch long is folded to an int by xoring its high and low 32 bits before it is
        // mixed in.
        result = (((result + ((int) (accessExpireEpoch ^ (accessExpireEpoch >>> 32)))) * 31) + ((int) (subEndEpoch ^ (subEndEpoch >>> 32)))) * 31;
        String email = this.email;
        return result + (email != null ? email.hashCode() : 0);
    }

    public String toString() {
        return "VpnLoginResponse(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", accountType=" + this.accountType + ", accountStatus=" + this.accountStatus + ", accessExpireEpoch=" + this.accessExpireEpoch + ", subEndEpoch=" + this.subEndEpoch + ", email=" + this.email + ")";
    }

    /**
     * No argument is checked, so any of the strings may be null.
     */
    public VpnLoginSession(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public VpnLoginSession(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email, int defaultsMask, DefaultConstructorMarker marker) {
        // Some bits are tested with == 0 and others with != 0, but each bit means the same thing:
        // set means default. For example, mask 0x41 clears accessToken and email and keeps the
        // rest.
        this((defaultsMask & 1) != 0 ? null : accessToken, (defaultsMask & 2) != 0 ? null : refreshToken, (defaultsMask & 4) != 0 ? 0 : accountType, (defaultsMask & 8) == 0 ? accountStatus : 0, (defaultsMask & 0x10) != 0 ? 0L : accessExpireEpoch, (defaultsMask & 0x20) == 0 ? subEndEpoch : 0L, (defaultsMask & 0x40) == 0 ? email : null);
    }

    public VpnLoginSession(LoginResponse loginResponse) {
        // Reads each value from the response once; a null loginResponse throws on the first getter
        // call.
        this(loginResponse.getAccessToken(), loginResponse.getRefreshToken(), loginResponse.getAccountType(), loginResponse.getAccountStatus(), loginResponse.getAccessExpireEpoch(), loginResponse.getSubEndEpoch(), loginResponse.getEmail());
    }
}
