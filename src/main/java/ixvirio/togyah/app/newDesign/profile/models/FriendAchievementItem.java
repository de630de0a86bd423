package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** FriendAchievementItem as the server sends it: the fields its callers read, named as they read them. */
public class FriendAchievementItem {
    @SerializedName("achievements")
    private List<Achievement> achievements;
    @SerializedName("badges")
    private List<Achievement> badges;
    @SerializedName("name")
    private String name;
    @SerializedName("profile")
    private UserProfile profile;
    /** The friend's user id, for opening their profile. */
    @SerializedName("user")
    private long user;

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public List<Achievement> getBadges() {
        return badges;
    }

    public String getName() {
        return name;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public long getUser() {
        return user;
    }
}
