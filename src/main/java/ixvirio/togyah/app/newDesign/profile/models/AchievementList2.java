package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** AchievementList2 as the server sends it: the fields its callers read, named as they read them. */
public class AchievementList2 {
    @SerializedName("achievements_data")
    private AchievementList achievementsData;

    public AchievementList getAchievementsData() {
        return achievementsData;
    }
}
