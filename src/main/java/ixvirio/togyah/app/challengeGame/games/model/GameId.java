/*
 * Identifies a game by an int game id plus an optional request id, which Gson maps to game_id and
 * request_id. A masked constructor can drop the request id to null. equals, hashCode and toString
 * check for an EvdezoCrashReporter patch first; otherwise they compare, hash and print both
 * fields.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameId {

    /**
     * A primitive int, so it can never be null; equals compares it with ==.
     */
    @SerializedName("game_id")
    private final int gameId;
    @SerializedName("request_id")
    private final String requestId;

    public GameId(int gameId, String requestId) {
        this.gameId = gameId;
        this.requestId = requestId;
    }

    // Default-argument constructor: bit 2 in mask replaces requestId with null
    public GameId(int gameId, String requestId, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read, and gameId is always passed through: mask 2 gives GameId(gameId,
        // null), while mask 1 keeps requestId.
        this(gameId, (mask & 2) != 0 ? (String) null : requestId);
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(GameId.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof GameId) {
                GameId otherId = (GameId) other;
                // gameId is compared by value and requestId by Intrinsics.areEqual, so two null
                // request ids match.
                if ((this.gameId == otherId.gameId) && Intrinsics.areEqual((Object) this.requestId, (Object) otherId.requestId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameId.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Worked example: gameId 3 and a null requestId give 3*31 + 0 = 93.
        int result = this.gameId * 31;
        String requestId = this.requestId;
        return result + (requestId != null ? requestId.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameId.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "GameId(gameId=" + this.gameId + ", requestID=" + this.requestId + ")";
    }
}
