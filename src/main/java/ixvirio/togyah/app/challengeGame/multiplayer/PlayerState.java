/*
 * A player's in-game state that Gson maps to wire strings; for example, "reading_question" maps to
 * READING and "quit_game" maps to QUIT.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum PlayerState {
    @SerializedName("joined")
    JOINED,

    @SerializedName("reading_question")
    READING,

    @SerializedName("answered_question")
    ANSWERED,

    @SerializedName("timeout")
    TIME_OUT,

    @SerializedName("quit_game")
    QUIT,

    @SerializedName("disconnected")
    DISCONNECTED
}
