package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

/** One question set of a group, with how many of its questions the user attempted. */
public class QuestionSetItem {
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("n_attempted")
    private int attemptedCount;
    @SerializedName("n_questions")
    private int totalCount;
    @SerializedName("is_locked")
    private boolean locked;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public int getAttemptedCount() {
        return attemptedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** Whether the set is locked for this user (it opens only when unlocked). */
    public boolean isLocked() {
        return locked;
    }
}
