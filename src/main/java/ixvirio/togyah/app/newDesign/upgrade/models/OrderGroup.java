package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.inviteFriends.model.PhotoSizes;


/** OrderGroup as the server sends it: the fields its callers read, named as they read them. */
public class OrderGroup {
    @SerializedName("id")
    private int id;
    @SerializedName("module_count")
    private int moduleCount;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private PhotoSizes picture;

    public int getId() {
        return id;
    }

    public int getModuleCount() {
        return moduleCount;
    }

    public String getName() {
        return name;
    }

    public PhotoSizes getPicture() {
        return picture;
    }
}
