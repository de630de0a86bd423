/*
 * Immutable value holding an opponent profile id and a game id, mapped by Gson annotations to the
 * "opponent_profile_id" and "game_id" JSON keys. The no-argument constructor routes through the
 * mask constructor, which swaps in defaults before the primary constructor checks the id. equals
 * and hashCode both use the same two fields.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class AcceptInvitationModel {

    public AcceptInvitationModel(String opponentProfileId, int gameId) {
        // The string must be non-null here, and a null is rejected. The default path supplies a
        // non-null value, so the no-argument form passes this check.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(opponentProfileId, "opponentProfileId");
        this.opponentProfileId = opponentProfileId;
        this.gameId = gameId;
    }

    // Bits of mask select defaults: 1 for opponentProfileId (""), 2 for gameId (0).
    public AcceptInvitationModel(String opponentProfileId, int gameId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 2 with ("abc", 9) yields ("abc", 0). With mask bit 1 clear, a null id
        // reaches the null check and is rejected.
        this((mask & 1) != 0 ? "" : opponentProfileId, (mask & 2) != 0 ? 0 : gameId);
    }

    public AcceptInvitationModel() {
        // Mask 3 sets both bits, so the null and 0 passed here are replaced by the empty string
        // and 0.
        this(null, 0, 3, null);
    }

    @SerializedName("opponent_profile_id")
    private final String opponentProfileId;

    @SerializedName("game_id")
    private final int gameId;


    @Override
    public String toString() {
        return "AcceptInvitationModel(opponentProfileId=" + this.opponentProfileId + ", gameId=" + this.gameId + ")";
    }

    @Override
    public int hashCode() {
        String opponentProfileId = this.opponentProfileId;
        // Example: for an id whose hash is h and a gameId of 7, the result is 31*h + 7, wrapping
        // on int overflow.
        return ((opponentProfileId != null ? opponentProfileId.hashCode() : 0) * 31) + this.gameId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof AcceptInvitationModel) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.opponentProfileId, (Object) ((AcceptInvitationModel) obj).opponentProfileId)) {
                final int n = this.gameId;
                final int gameId = ((AcceptInvitationModel) obj).gameId;
                if (n == gameId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


}
