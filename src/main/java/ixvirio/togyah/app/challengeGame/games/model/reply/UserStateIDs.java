package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

/** Codes of the user's state in the game (reading, answered right, answered wrong). */
public final class UserStateIDs {
    @SerializedName("reading")
    private String readingId;
    @SerializedName("answered_correct")
    private String correctId;
    @SerializedName("answered_wrong")
    private String wrongId;

    public String getReadingId() {
        return readingId;
    }

    public String getCorrectId() {
        return correctId;
    }

    public String getWrongId() {
        return wrongId;
    }
}
