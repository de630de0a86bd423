/*
 * Holds one leaderboard row as Gson builds it, with the leader's standing and score at the top
 * level and the profile in a nested user object. Absent numbers read 0 and absent objects read
 * null.
 */
package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;

/** ChallengeLeader as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeLeader {
    @SerializedName("name")
    private String name;
    /**
     * Position and rank are separate keys, and both are read; nothing here ties one to the other.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("rank")
    private int rank;
    @SerializedName("score")
    private int score;
    /**
     * A long, so large time values fit; this class does not give the unit.
     */
    @SerializedName("time_spent")
    private long timeSpent;
    @SerializedName("total_score")
    private int totalScore;
    @SerializedName("user")
    private User user;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public User getUser() {
        return user;
    }

    /** The leader's profile: its id and picture. */
    public static class User {
        /**
         * A long as well, wider than the int ids used elsewhere in these models.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("image_url")
        private String imageUrl;

        public long getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
