package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChapterResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChapterResponse {
    @SerializedName("data")
    private String data;
    @SerializedName("recommended")
    private String recommended;

    public String getData() {
        return data;
    }

    public String getRecommended() {
        return recommended;
    }
}
