package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

/** A user's profile overview: name, class, follow counts and practice stats. */
public class ProfileData {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("name")
    private String name;
    @SerializedName("klass")
    private String klass;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("following_count")
    private int followingCount;
    @SerializedName("is_following")
    private boolean following;
    @SerializedName("goals_count")
    private int goalsCount;
    @SerializedName("progress_count")
    private int progressCount;
    @SerializedName("progress_score")
    private int progressScore;
    @SerializedName("qs_per_hr")
    private String qsPerHr;
    @SerializedName("formatted_qs_per_hr")
    private String formattedQsPerHr;
    @SerializedName("exam_stats")
    private ExamStatsContainer examStats;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getKlass() {
        return klass;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    /** Same flag as isFollowing(): whether the signed-in user follows this one. */
    public boolean isFollowed() {
        return following;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public int getGoalsCount() {
        return goalsCount;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public int getProgressScore() {
        return progressScore;
    }

    public String getQsPerHr() {
        return qsPerHr;
    }

    public String getFormattedQsPerHr() {
        return formattedQsPerHr;
    }

    public ExamStatsContainer getExamStats() {
        return examStats;
    }
}
