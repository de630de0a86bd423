/*
 * Gson data class for one challenge's attempt summary: counts of attempts, invitees and inviters,
 * a score, and three lists of Creator people. Gson fills the private fields from the snake_case
 * keys, and the class offers only getters, so an instance is read-only once parsed. A key missing
 * from the reply leaves its int at 0 and its list null.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;


/** ChallengeAttemptStatus as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeAttemptStatus {
    @SerializedName("attempt_count")
    private int attemptCount;
    @SerializedName("count")
    private int count;
    @SerializedName("friends_attempted")
    private List<Creator> friendsAttempted;
    @SerializedName("invitee_count")
    private int inviteeCount;
    @SerializedName("inviter_count")
    private int inviterCount;
    @SerializedName("inviters")
    private List<Creator> inviters;
    @SerializedName("score")
    private int score;
    @SerializedName("users")
    private List<Creator> users;

    public int getAttemptCount() {
        return attemptCount;
    }

    public int getCount() {
        return count;
    }

    public List<Creator> getFriendsAttempted() {
        return friendsAttempted;
    }

    public int getInviteeCount() {
        return inviteeCount;
    }

    public int getInviterCount() {
        return inviterCount;
    }

    public List<Creator> getInviters() {
        return inviters;
    }

    public int getScore() {
        return score;
    }

    public List<Creator> getUsers() {
        return users;
    }
}
