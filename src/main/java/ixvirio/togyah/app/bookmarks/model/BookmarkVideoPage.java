package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

/** Gson envelope of a page of bookmarked videos: the page sits under "data". */
public class BookmarkVideoPage {
    @SerializedName("data")
    private VideosData data;

    public VideosData getData() {
        return data;
    }
}
