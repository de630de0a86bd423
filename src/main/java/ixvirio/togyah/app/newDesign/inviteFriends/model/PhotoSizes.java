package ixvirio.togyah.app.newDesign.inviteFriends.model;

import com.google.gson.annotations.SerializedName;


/** PhotoSizes as the server sends it: the fields its callers read, named as they read them. */
public class PhotoSizes {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
