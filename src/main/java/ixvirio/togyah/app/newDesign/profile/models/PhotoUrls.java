package ixvirio.togyah.app.newDesign.profile.models;

import ixvirio.togyah.app.newDesign.inviteFriends.model.PhotoSizes;

import com.google.gson.annotations.SerializedName;


/** PhotoUrls as the server sends it: the fields its callers read, named as they read them. */
public class PhotoUrls {
    @SerializedName("photo_url_sizes")
    private PhotoSizes photoUrlSizes;

    public PhotoSizes getPhotoUrlSizes() {
        return photoUrlSizes;
    }
}
