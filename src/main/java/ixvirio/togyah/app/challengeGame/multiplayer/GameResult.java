/*
 * Game outcomes that Gson maps to lowercase wire strings; the names differ, so "lost" reads as
 * LOSS and "won" as WON.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum GameResult {

    @SerializedName("undefined")
    UNDEFINED,

    @SerializedName("won")
    WON,

    @SerializedName("lost")
    LOSS,

    @SerializedName("disconnected")
    DISCONNECTED,

    @SerializedName("quit")
    QUIT,

    @SerializedName("removed")
    REMOVED
}
