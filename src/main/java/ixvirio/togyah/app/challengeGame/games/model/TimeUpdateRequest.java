package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the games socket's time update: the game and the time left on its question.
 */
public final class TimeUpdateRequest {

    @SerializedName("game_id")
    private final int gameId;

    @SerializedName("time")
    private final int time;

    public TimeUpdateRequest(int gameId, int time) {
        this.gameId = gameId;
        this.time = time;
    }

    public int getGameId() {
        return gameId;
    }

    public int getTime() {
        return time;
    }
}
