/*
 * Holds the two values sent when asking for an opponent: a required game type and an optional
 * subject id, which Gson maps to the keys game_type and subject_id. equals, hashCode and toString
 * each first ask EvdezoCrashReporter for a patch under their own name. Only when none is
 * registered do they run the field-based logic below; a patch that defers to super switches them
 * to Object's identity behaviour.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FindOpponentRequest2 {

    /**
     * The constructor's check means this is never null once an instance is built.
     */
    @SerializedName("game_type")
    private final String gameType;

    @SerializedName("subject_id")
    private final Integer subjectId;

    /**
     * gameType goes through Intrinsics.checkParameterIsNotNull before it is stored. subjectId is stored as given and may be null.
     */
    public FindOpponentRequest2(String _gameType, Integer _subject_id) {
        Intrinsics.checkParameterIsNotNull(_gameType, "gameType");
        gameType = _gameType;
        subjectId = _subject_id;
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest2.class, "equals", new Class[]{Object.class});
        // A patch that defers to super gives identity equality here, not the field comparison
        // below, so two requests with equal values then compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof FindOpponentRequest2) {
                FindOpponentRequest2 findOpponentRequest = (FindOpponentRequest2) other;
                // Intrinsics.areEqual treats two nulls as equal, so two requests with the same
                // type and a null subjectId match.
                if (Intrinsics.areEqual((Object) this.gameType, (Object) findOpponentRequest.gameType) && Intrinsics.areEqual(this.subjectId, findOpponentRequest.subjectId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest2.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String gameType = this.gameType;
        // Worked example: gameType "a" (hash 97) and subjectId 5 give 97*31 + 5 = 3012; a null
        // subjectId adds 0. Any field added to equals must be folded in here too.
        int result = (gameType != null ? gameType.hashCode() : 0) * 31;
        Integer subjectId = this.subjectId;
        return result + (subjectId != null ? subjectId.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequest2.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // A null subjectId prints as the word null.
        return "FindOpponentRequest(gameType=" + this.gameType + ", subjectId=" + this.subjectId + ")";
    }
}
