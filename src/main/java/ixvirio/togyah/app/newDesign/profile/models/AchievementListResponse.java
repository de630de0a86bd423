package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** AchievementListResponse as the server sends it: the fields its callers read, named as they read them. */
public class AchievementListResponse {
    @SerializedName("achievements_data")
    private AchievementList achievementsData;

    public AchievementList getAchievementsData() {
        return achievementsData;
    }
}
