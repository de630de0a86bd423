package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** FriendsAchievements as the server sends it: the fields its callers read, named as they read them. */
public class FriendsAchievements {
    @SerializedName("data")
    private List<Object> data;
    @SerializedName("status")
    private String status;

    public List<Object> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
