package ixvirio.togyah.app.chapter.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One quality a lecture video comes in ("720p"), and whether it is the one playing.
 */
@EvdezoInclude
public class VideoResolution {
    @SerializedName("resolution")
    private String resolution;

    @SerializedName("selected")
    private boolean selected;

    public String getResolution() {
        return resolution;
    }

    public boolean isSelected() {
        return selected;
    }
}
