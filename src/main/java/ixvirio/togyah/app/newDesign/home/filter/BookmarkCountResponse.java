package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** BookmarkCountResponse as the server sends it: the fields its callers read, named as they read them. */
public class BookmarkCountResponse {
    @SerializedName("data")
    private SubjectsResponse data;

    public SubjectsResponse getData() {
        return data;
    }
}
