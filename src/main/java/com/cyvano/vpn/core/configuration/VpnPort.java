package com.cyvano.vpn.core.configuration;

/**
 * The port of a VPN configuration. Equality and hash use only the number.
 */
public final class VpnPort {
    private final int port;

    public VpnPort(int port) {
        this.port = port;
    }

    public final int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VpnPort && port == ((VpnPort) obj).port);
    }

    @Override
    public int hashCode() {
        return port;
    }

    @Override
    public String toString() {
        return "VpnPort(port=" + port + ")";
    }
}
