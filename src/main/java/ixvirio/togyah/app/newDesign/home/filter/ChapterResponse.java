package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChapterResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChapterResponse {
    @SerializedName("data")
    private ChapterDetails data;
    @SerializedName("recommended")
    private ChapterDetails recommended;

    public ChapterDetails getData() {
        return data;
    }

    public ChapterDetails getRecommended() {
        return recommended;
    }
}
