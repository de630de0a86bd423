/*
 * Game lifecycle stages that Gson maps to wire strings; for example, "game_in_progress" maps to
 * GAME_INPROGRESS and "game_ended" maps to GAME_END.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum GameStatus {
    @SerializedName("game_created")
    GAME_CREATED,

    @SerializedName("game_preparing")
    GAME_PREPARING,

    @SerializedName("game_started")
    GAME_STARTED,

    @SerializedName("game_in_progress")
    GAME_INPROGRESS,

    @SerializedName("game_ended")
    GAME_END,
}
