package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Stream addresses of one video on its two delivery networks; the video's delivery source names
 * which one plays. Serializable: LanguageVideo writes it into a Parcel with writeSerializable.
 */
public final class SourceUrls implements Serializable {
    @SerializedName("cloudfront")
    private String cloudfront;
    @SerializedName("limelight")
    private String limelight;

    public String getCloudfront() {
        return cloudfront;
    }

    public String getLimelight() {
        return limelight;
    }
}
