/*
 * Holds one leaderboard row parsed by Gson. following is the only value callers can change,
 * through setFollowing. id is a boxed Integer, so a missing "id" is null, while the int fields
 * read 0 when their key is absent.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.models;

import ixvirio.togyah.app.newDesign.inviteFriends.model.PhotoSizes;

import com.google.gson.annotations.SerializedName;

/** One row of a leaderboard. */
public class LeaderBoardUser {
    /**
     * Boxed, unlike rank and the other numbers, so it can be null; unboxing a null id throws
     * NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("rank")
    private int rank;
    @SerializedName("profile_image_url")
    private String profileImageUrl;
    @SerializedName("paid_status")
    private int paidStatus;
    @SerializedName("accuracy")
    private int accuracy;
    /**
     * Kept as the server's string, while accuracy and progress are ints.
     */
    @SerializedName("speed")
    private String speed;
    @SerializedName("progress")
    private int progress;
    @SerializedName("is_current_user")
    private boolean currentUser;
    @SerializedName("is_following")
    private boolean following;
    @SerializedName("total_questions")
    private int totalQuestions;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public int getPaidStatus() {
        return paidStatus;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public String getSpeed() {
        return speed;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Changes only this object; nothing here sends the new state to the server.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    /** The row's student, as the presenter opens her profile with it. */
    public Integer getBadgeCount() {
        // Returns id, the same value as getId, so it is null whenever the row has no id.
        return id;
    }

    /** The user's photo in the sizes the server offers. */
    @SerializedName("photo_sizes")
    private PhotoSizes photoSizes;

    /**
     * null when the JSON has no "photo_sizes" object.
     */
    public PhotoSizes getPhotoSizes() {
        return photoSizes;
    }
}
