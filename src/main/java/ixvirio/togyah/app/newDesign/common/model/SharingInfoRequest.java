package ixvirio.togyah.app.newDesign.common.model;

import com.google.gson.annotations.SerializedName;


/** SharingInfoRequest as the server sends it: the fields its callers read, named as they read them. */
public class SharingInfoRequest {
    @SerializedName("feature_id")
    private String featureId;
    @SerializedName("share_feature")
    private String shareFeature;
    @SerializedName("share_medium")
    private String shareMedium;

    /** What is shared (a video, a story...) and through which medium, e.g. ("social", "videos", videoId). */
    public SharingInfoRequest(String shareMedium, String shareFeature, String featureId) {
        this.shareMedium = shareMedium;
        this.shareFeature = shareFeature;
        this.featureId = featureId;
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getShareFeature() {
        return shareFeature;
    }

    public String getShareMedium() {
        return shareMedium;
    }
}
