// Stand-in for the VPN SDK's OpenVPN login (auth-user-pass) credentials.
package app.module.openvpn.auth;

public class OpenVpnCredentials {
    private final String username;
    private final String password;

    public OpenVpnCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
