package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** AchievementsOverview as the server sends it: the fields its callers read, named as they read them. */
public class AchievementsOverview {
    @SerializedName("data")
    private Data data;
    @SerializedName("status")
    private String status;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /** Per achievement group, the friends who won it. */
    public static class Data {
        @SerializedName("achievement_friends")
        private List<AchievementFriends> achievementFriends;

        public List<AchievementFriends> getAchievementFriends() {
            return achievementFriends;
        }
    }
}
