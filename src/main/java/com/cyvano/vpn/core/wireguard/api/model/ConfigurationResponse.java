/*
 * Gson model for the reply to a configuration request: a success flag and the Config it carries.
 */
package com.cyvano.vpn.core.wireguard.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigurationResponse {
    @Expose
    @SerializedName("config")
    private Config config;
    /**
     * A boxed Boolean, so an absent "success" key leaves null rather than false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public final Config getConfig() {
        return this.config;
    }

    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setConfig(Config config) {
        this.config = config;
    }

    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
