package com.cyvano.vpn.core.configuration;

/**
 * How a connection authenticates against the VPN API.
 */
public enum ApiAuthMode {
    USERNAME_PASSWORD_AUTH
}
