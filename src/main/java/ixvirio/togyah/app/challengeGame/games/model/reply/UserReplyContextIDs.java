package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

/** Codes of the mood of the user's last chat message, as the reply rules are keyed. */
public final class UserReplyContextIDs {
    @SerializedName("sad")
    private String sadId;
    @SerializedName("angry")
    private String angryId;
    @SerializedName("happy")
    private String happyId;
    @SerializedName("positive")
    private String positiveId;

    public String getSadId() {
        return sadId;
    }

    public String getAngryId() {
        return angryId;
    }

    public String getHappyId() {
        return happyId;
    }

    public String getPositiveId() {
        return positiveId;
    }
}
