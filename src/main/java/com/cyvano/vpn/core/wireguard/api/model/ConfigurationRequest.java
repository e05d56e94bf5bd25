/*
 * Gson request body of six string fields sent to obtain a WireGuard configuration; each field maps
 * to the JSON key in its SerializedName, so the Java names can change without changing the wire
 * format.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationRequest {
    @Expose
    @SerializedName("aiopass")
    private String aiopass;
    @Expose
    @SerializedName("aiouser")
    private String aiouser;
    @Expose
    @SerializedName("apikey")
    private String apikey;
    /**
     * Unset fields stay null, and Gson leaves null fields out of the output unless serializeNulls
     * is enabled.
     */
    @Expose
    @SerializedName("publickey")
    private String publickey;
    @Expose
    @SerializedName("server")
    private String server;
    /**
     * The key here is uppercase "UUID", unlike the lowercase "uuid" of
     * WireGuardConfigurationWithBearerAuthRequest, so the two classes do not produce the same
     * JSON.
     */
    @Expose
    @SerializedName("UUID")
    private String uuid;

    public final String getAiopass() {
        return this.aiopass;
    }

    public final String getAiouser() {
        return this.aiouser;
    }

    public final String getApikey() {
        return this.apikey;
    }

    public final String getPublickey() {
        return this.publickey;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setAiopass(String aiopass) {
        this.aiopass = aiopass;
    }

    public final void setAiouser(String aiouser) {
        this.aiouser = aiouser;
    }

    public final void setApikey(String apikey) {
        this.apikey = apikey;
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
