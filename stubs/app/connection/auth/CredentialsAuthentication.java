// Stand-in for the VPN SDK's username/password credentials (app.connection.auth).
package app.connection.auth;

public class CredentialsAuthentication {
    private final String username;
    private final String password;

    public CredentialsAuthentication(String username, String password) {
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
