package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** AchievementFriends as the server sends it: the fields its callers read, named as they read them. */
public class AchievementFriends {
    @SerializedName("friend_photos")
    private List<PhotoUrls> friendPhotos;
    @SerializedName("friends")
    private String[] friends;

    public List<PhotoUrls> getFriendPhotos() {
        return friendPhotos;
    }

    public String[] getFriends() {
        return friends;
    }
}
