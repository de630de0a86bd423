package ixvirio.togyah.app.v3.data.remote.response;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Response of GET api/v5.0/nps/show-nps-module/: the NPS config, absent when the server has none.
 */
@EvdezoInclude
public final class NpsTriggerResponse {
    @SerializedName("config")
    private ConfigResponse config;

    public NpsTriggerResponse(ConfigResponse config) {
        this.config = config;
    }

    public final ConfigResponse getConfig() {
        return this.config;
    }
}
