package ixvirio.togyah.app.newDesign.goals.model;

import com.google.gson.annotations.SerializedName;


/** GoalProgress as the server sends it: the fields its callers read, named as they read them. */
public class GoalProgress {
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("questions_attempted")
    private int questionsAttempted;
    @SerializedName("speed")
    private String speed;
    @SerializedName("time_practiced")
    private String timePracticed;

    public String getAccuracy() {
        return accuracy;
    }

    public int getQuestionsAttempted() {
        return questionsAttempted;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTimePracticed() {
        return timePracticed;
    }
}
