package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chapter of a subject, with the learner's standing in it. Serializable: the question-set screen
 * gets it as an Intent extra.
 */
public class Chapter implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    @SerializedName("sequence_no")
    private int sequence;
    @SerializedName("level")
    private int level;
    @SerializedName("progress")
    private int progress;
    @SerializedName("attempted_count")
    private int attemptedCount;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }

    public int getAttemptedCount() {
        return attemptedCount;
    }
}
