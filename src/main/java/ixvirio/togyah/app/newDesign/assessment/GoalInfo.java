package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;


/** GoalInfo as the server sends it: the fields its callers read, named as they read them. */
public class GoalInfo {
    @SerializedName("goal_id")
    private int goalId;
    @SerializedName("score")
    private int score;
    @SerializedName("title")
    private String title;

    public int getGoalId() {
        return goalId;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }
}
