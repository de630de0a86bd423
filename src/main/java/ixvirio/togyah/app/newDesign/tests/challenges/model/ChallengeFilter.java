package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** ChallengeFilter as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeFilter {
    @SerializedName("difficulty_filter")
    private String difficultyFilter;
    @SerializedName("filter_count")
    private int filterCount;
    @SerializedName("instance")
    private ChallengeFilter instance;
    @SerializedName("status_filter")
    private String statusFilter;
    @SerializedName("subject_filter")
    private String subjectFilter;
    @SerializedName("easy")
    private boolean easy;
    @SerializedName("hard")
    private boolean hard;
    @SerializedName("only_invited")
    private boolean onlyInvited;
    @SerializedName("show_all")
    private boolean showAll;

    public String getDifficultyFilter() {
        return difficultyFilter;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public ChallengeFilter getInstance() {
        return instance;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public String getSubjectFilter() {
        return subjectFilter;
    }

    public boolean isEasy() {
        return easy;
    }

    public boolean isHard() {
        return hard;
    }

    public boolean isOnlyInvited() {
        return onlyInvited;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setDifficultyFilter(String difficultyFilter) {
        this.difficultyFilter = difficultyFilter;
    }

    public void setEasy(boolean easy) {
        this.easy = easy;
    }

    public void setHard(boolean hard) {
        this.hard = hard;
    }

    public void setOnlyInvited(boolean onlyInvited) {
        this.onlyInvited = onlyInvited;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setSubjectFilter(String subjectFilter) {
        this.subjectFilter = subjectFilter;
    }
}
