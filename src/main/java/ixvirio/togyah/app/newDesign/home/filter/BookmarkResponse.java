package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

/** One page of bookmarked questions or concepts, with the chapters they belong to. */
public class BookmarkResponse {
    @SerializedName("data")
    private PageData data;

    public PageData getData() {
        return data;
    }
}
