package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.home.filter.PageData;


/** BookmarkResponse as the server sends it: the fields its callers read, named as they read them. */
public class BookmarkResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
