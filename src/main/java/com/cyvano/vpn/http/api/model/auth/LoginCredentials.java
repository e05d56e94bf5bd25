/*
 * Holds a username and password fixed at construction; toString prints only the username, so
 * logging the object leaves the password out.
 */
package com.cyvano.vpn.http.api.model.auth;

/**
 * The VPN account's login: username and password.
 */
public final class LoginCredentials {
    private final String username;
    private final String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "LoginCredentials(username=" + username + ")";
    }
}
