package ixvirio.togyah.app.newDesign.skillTestQ.model;

import com.google.gson.annotations.SerializedName;


/** SkillTestStats as the server sends it: the fields its callers read, named as they read them. */
public class SkillTestStats {
    @SerializedName("correct_count")
    private int correctCount;
    @SerializedName("skipped_count")
    private int skippedCount;
    @SerializedName("wrong_count")
    private int wrongCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getSkippedCount() {
        return skippedCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }
}
