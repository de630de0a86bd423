package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

/** The live one-on-one challenge card: the game on offer and how many players are online. */
public class OneOnOneChallengeData {
    @SerializedName("game")
    private LiveGame liveGame;
    @SerializedName("online_count")
    private int onlineCount;

    public LiveGame getLiveGame() {
        return liveGame;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    /** The game of the live challenge; its type also names its animation. */
    public static class LiveGame {
        @SerializedName("game_type")
        private String gameType;

        public String getGameType() {
            return gameType;
        }
    }
}
