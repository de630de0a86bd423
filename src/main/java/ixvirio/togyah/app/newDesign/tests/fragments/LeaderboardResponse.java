/*
 * Holds a challenge's leaderboard as Gson builds it from the response's "data" object, which nests
 * the list of leaders beside the user's position.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeLeader;

import java.util.List;

/** A challenge's leaderboard: its leaders and the user's own 1-based position among them. */
public class LeaderboardResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("leaders")
        private List<ChallengeLeader> leaders;
        /**
         * Kept as text, as the server sends it; when the key is absent Gson leaves it null.
         */
        @SerializedName("position")
        private String position;

        public List<ChallengeLeader> getLeaders() {
            return leaders;
        }

        public String getPosition() {
            return position;
        }
    }
}
