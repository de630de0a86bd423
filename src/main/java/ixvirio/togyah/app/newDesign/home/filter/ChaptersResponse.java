package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChaptersResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChaptersResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
