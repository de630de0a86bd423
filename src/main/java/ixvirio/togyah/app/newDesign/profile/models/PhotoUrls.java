package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** PhotoUrls as the server sends it: the fields its callers read, named as they read them. */
public class PhotoUrls {
    @SerializedName("photo_url_sizes")
    private String photoUrlSizes;

    public String getPhotoUrlSizes() {
        return photoUrlSizes;
    }
}
