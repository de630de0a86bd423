package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChapterExploreItem as the server sends it: the fields its callers read, named as they read them. */
public class ChapterExploreItem {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
