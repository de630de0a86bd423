package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;


/** QuestionSet3 as the server sends it: the fields its callers read, named as they read them. */
public class QuestionSet3 {
    @SerializedName("attempted_count")
    private int attemptedCount;
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("total_count")
    private int totalCount;

    public int getAttemptedCount() {
        return attemptedCount;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
