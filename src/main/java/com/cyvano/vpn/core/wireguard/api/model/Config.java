/*
 * Gson model for a WireGuard configuration with one Interface section and one Peer section, mapped
 * from the JSON keys "Interface" and "Peer".
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Config {
    /**
     * Either section stays null if the JSON omits its key.
     */
    @Expose
    @SerializedName("Interface")
    private Interface interfaceSection;
    @Expose
    @SerializedName("Peer")
    private Peer peer;

    public final Interface getInterface() {
        return this.interfaceSection;
    }

    public final Peer getPeer() {
        return this.peer;
    }

    public final void setInterface(Interface interfaceSection) {
        this.interfaceSection = interfaceSection;
    }

    public final void setPeer(Peer peer) {
        this.peer = peer;
    }
}
