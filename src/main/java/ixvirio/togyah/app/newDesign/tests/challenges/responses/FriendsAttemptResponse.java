/*
 * Gson wrapper for a reply whose data object holds one map of ChallengeAttemptStatus entries under
 * challenge_attempts. Both accessors on the nested class return that same map.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttemptStatus;


/** FriendsAttemptResponse as the server sends it: the fields its callers read, named as they read them. */
public class FriendsAttemptResponse {
    @SerializedName("data")
    private FriendsAttemptResponse.FriendsAttemptData data;

    public FriendsAttemptResponse.FriendsAttemptData getData() {
        return data;
    }

    public static class FriendsAttemptData {
        /**
         * Null when the reply has no challenge_attempts key.
         */
        @SerializedName("challenge_attempts")
        private Map<String, ChallengeAttemptStatus> attempts;

        /**
         * Returns the same map object as getAttempts, so the two are interchangeable.
         */
        public Map<String, ChallengeAttemptStatus> getAttemptMap() {
            return attempts;
        }

        public Map<String, ChallengeAttemptStatus> getAttempts() {
            return attempts;
        }
    }
}
