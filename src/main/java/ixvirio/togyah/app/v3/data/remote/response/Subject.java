package ixvirio.togyah.app.v3.data.remote.response;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One subject of the subjects response.
 */
@EvdezoInclude
public final class Subject {
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }
}
