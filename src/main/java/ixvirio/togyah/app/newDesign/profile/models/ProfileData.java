/*
 * Holds one user's profile and practice figures as Gson maps them from the server's JSON keys, and
 * lets callers change a few of them in place: follow state, counts, name, contact details, photo,
 * and the password and secured flags. To cross between screens, the whole object goes into a
 * Parcel as one JSON string and comes back through CREATOR by parsing that string. Every
 * serialized field makes that trip, including the nested details and users, along with any value a
 * setter changed before parcelling.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A user's profile overview: name, class, follow counts and practice stats, with the account
 * details the settings screen edits. Handed between screens as a Parcelable (its JSON form).
 */
public class ProfileData implements Parcelable {
    /**
     * A key missing from a reply leaves a primitive field at Java's default (0 or false) and a
     * reference field null, so a missing count reads as 0, not as an error.
     */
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
    /**
     * isFollowing() and isFollowed() both read this one flag, so setFollowing changes what either
     * returns.
     */
    @SerializedName("is_following")
    private boolean following;
    @SerializedName("goals_count")
    private int goalsCount;
    @SerializedName("progress_count")
    private int progressCount;
    @SerializedName("progress_score")
    private int progressScore;
    /**
     * qsPerHr and formattedQsPerHr arrive under separate keys, and this class derives neither from
     * the other.
     */
    @SerializedName("qs_per_hr")
    private String qsPerHr;
    @SerializedName("formatted_qs_per_hr")
    private String formattedQsPerHr;
    @SerializedName("exam_stats")
    private ExamStatsContainer examStats;

    @SerializedName("percent_completed")
    private double percentCompleted;
    @SerializedName("accuracy")
    private int accuracy;
    @SerializedName("attempt_count")
    private int attemptCount;
    @SerializedName("questions_attempted")
    private int questionsAttempted;
    @SerializedName("time_spent")
    private int timeSpent;
    @SerializedName("message")
    private String message;
    @SerializedName("total")
    private int total;
    @SerializedName("count")
    private int count;
    /**
     * A nested ProfileData of the same shape. Gson parses it recursively, and it is written into
     * the parcel as a nested JSON object inside the same string.
     */
    @SerializedName("details")
    private ProfileData details;
    @SerializedName("email")
    private String emailId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("is_editable")
    private boolean editable;
    @SerializedName("has_password")
    private boolean hasPassword;
    @SerializedName("is_secured")
    private boolean secured;
    @SerializedName("premium_status")
    private int premiumStatus;
    @SerializedName("syllabus")
    private String syllabus;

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

    public double getPercentCompleted() {
        return percentCompleted;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public int getQuestionsAttempted() {
        return questionsAttempted;
    }

    public int getTimeSpent() {
        return timeSpent;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ProfileData getDetails() {
        return details;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Setters change only the value held in memory, and that new value is what the next
     * writeToParcel serializes.
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }

    public int getPremiumStatus() {
        return premiumStatus;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    /**
     * 0 because the parcel carries only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string: Gson's JSON of every non-static, non-transient field, and flags
     * is ignored. Gson leaves null fields out by default, so a null name is absent from the JSON
     * and reads back as null. After setFollowersCount(12), for example, the JSON holds
     * "followers_count":12 under the annotated key.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Static, so Gson leaves it out of the JSON.
     */
    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel source) {
            // Reads back the single string that writeToParcel wrote. The result is a new instance
            // built from that JSON, not the object that was written.
            return new Gson().fromJson(source.readString(), ProfileData.class);
        }

        @Override
        public ProfileData[] newArray(int size) {
            // Array slots start null.
            return new ProfileData[size];
        }
    };

    /** A page of followers, followings or school mates (the follow-list replies). */
    @SerializedName("users")
    private java.util.List<ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser> users;

    public java.util.List<ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser> getUsers() {
        return users;
    }
}
