package com.velvivia.consumervpn.domain.model;

/**
 * The username and password that log into the VPN servers.
 */
public final class VpnCredentials {

    private final String username;
    private final String password;

    public VpnCredentials(String username, String password) {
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
