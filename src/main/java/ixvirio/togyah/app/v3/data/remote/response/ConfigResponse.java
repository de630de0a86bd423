/*
 * Carries two values read by Gson from "show_nps" and "nps_link"; there is no setter, so the
 * getters only read what was set.
 */
package ixvirio.togyah.app.v3.data.remote.response;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The NPS config: whether the NPS survey is shown, and its link.
 */
@EvdezoInclude
public final class ConfigResponse {
    /**
     * Boxed, so a missing key leaves null rather than false; check it before unboxing.
     */
    @SerializedName("show_nps")
    private Boolean showNps;
    @SerializedName("nps_link")
    private String npsLink;

    public ConfigResponse(Boolean showNps, String npsLink) {
        this.showNps = showNps;
        this.npsLink = npsLink;
    }

    public final Boolean getShowNps() {
        return this.showNps;
    }

    public final String getNpsLink() {
        return this.npsLink;
    }
}
