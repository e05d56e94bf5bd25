/*
 * Gson request body with a public key, a server and a uuid, the three-field counterpart of
 * ConfigurationRequest without the aiouser, aiopass and apikey fields.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WireGuardConfigurationWithBearerAuthRequest {
    @Expose
    @SerializedName("publickey")
    private String publickey;
    @Expose
    @SerializedName("server")
    private String server;
    /**
     * Serialized as lowercase "uuid", whereas ConfigurationRequest uses "UUID"; the casing matters
     * because JSON keys are case-sensitive.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public final String getPublickey() {
        return this.publickey;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public final void setServer(String server) {
        this.server = server;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
