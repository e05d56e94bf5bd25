/*
 * Gson model of the WireGuard interface section, holding the address, the list of DNS servers and
 * a private key.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Interface {
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("DNS")
    private List<String> dns;
    /**
     * This field has no Expose or SerializedName, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither reads nor writes it; it is filled through
     * setPrivateKey.
     */
    private String privateKey;

    public final String getAddress() {
        return this.address;
    }

    public final List<String> getDns() {
        return this.dns;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDns(List<String> dns) {
        this.dns = dns;
    }

    public final void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
