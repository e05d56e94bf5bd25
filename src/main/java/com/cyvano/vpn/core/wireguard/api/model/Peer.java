/*
 * Gson model of the WireGuard peer section: the peer's public key, its endpoint and the list of
 * allowed IP ranges.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Peer {
    /**
     * Keys are capitalized ("AllowedIPs", "Endpoint", "PublicKey") to match the JSON; a key with
     * other casing is not mapped and leaves its field null.
     */
    @Expose
    @SerializedName("AllowedIPs")
    private List<String> allowedIPs;
    @Expose
    @SerializedName("Endpoint")
    private String endpoint;
    @Expose
    @SerializedName("PublicKey")
    private String publicKey;

    public final List<String> getAllowedIPs() {
        return this.allowedIPs;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final void setAllowedIPs(List<String> allowedIPs) {
        this.allowedIPs = allowedIPs;
    }

    public final void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
