/*
 * Holds a cipher name and port pair that cannot change after construction, built directly or
 * copied from a VpnConnectionProtocolInfo's cipher and port.
 */
package com.cyvano.vpn.core.configuration;

import sdk.core.vpn.protocol.VpnConnectionProtocolInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableEncryption {
    private final String cipher;
    private final int port;
    
    public ConfigurableEncryption(String cipher, int port) {
        // A null cipher fails here with an exception naming the parameter, before any field is
        // set.
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        this.cipher = cipher;
        this.port = port;
    }

    public ConfigurableEncryption(VpnConnectionProtocolInfo vpnConnectionProtocolInfo) {
        this(vpnConnectionProtocolInfo.getCipher(), vpnConnectionProtocolInfo.getPort());
    }

    public String getCipher() {
        return this.cipher;
    }
    
    public int getPort() {
        return this.port;
    }
}
