package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** All achievement groups, or those of one user (then each holds only the achievements won). */
public class AchievementList {
    @SerializedName("achievement_groups")
    private ArrayList<AchievementGroup> achievementGroups;

    public ArrayList<AchievementGroup> getAchievementGroups() {
        return achievementGroups;
    }
}
