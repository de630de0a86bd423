/*
 * Holds the three values sent when one user invites an opponent to a game, with Gson
 * @SerializedName keys mapping each field to its JSON name. Each of equals, hashCode and toString
 * first asks EvdezoCrashReporter for a patch registered under this class and the method's name. A
 * patch that does not ask for the super call supplies the result. One that does ask gets Object's
 * own version. Only when no patch exists does the field-based logic run.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class InvitationModel {
    @SerializedName("opponent_profile_id")
    private final String opponentProfileId;
    /**
     * Serialized under the key game_type, while toString labels it gameId.
     */
    @SerializedName("game_type")
    private final String gameId;
    @SerializedName("subject_id")
    private final Integer subjectId;

    /**
     * Only opponentProfileId is null-checked; gameId and subjectId may be null, and equals,
     * hashCode and toString all allow for that.
     */
    public InvitationModel(String opponentProfileId, String gameId, Integer subjectId) {
        Intrinsics.checkParameterIsNotNull(opponentProfileId, "opponentProfileId");
        this.opponentProfileId = opponentProfileId;
        this.gameId = gameId;
        this.subjectId = subjectId;}

    @Override

    public boolean equals(Object o) {
        {
            // The lookup passes Object.class as the parameter type to match this one-argument
            // equals; hashCode and toString pass null for their empty parameter lists.
            Patch patch = EvdezoCrashReporter.getPatch(InvitationModel.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    // With callSuper set, equality falls back to Object's identity comparison, so
                    // two distinct instances with equal fields compare unequal.
                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof InvitationModel))
            return false;
        InvitationModel that = (InvitationModel) o;
        // Intrinsics.areEqual is null-safe: two null gameId values count as equal, as do two null
        // subjectId values.
        return Intrinsics.areEqual((Object) opponentProfileId, (Object) that.opponentProfileId) &&
                Intrinsics.areEqual((Object) gameId, (Object) that.gameId) &&
                Intrinsics.areEqual(subjectId, that.subjectId);}

    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(InvitationModel.class, "hashCode", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    return super.hashCode();

                }
            }
        }
        // Combines the same three fields that equals compares, taking 31 times the running value
        // plus each hash, with null counting as 0, so equal objects get equal hashes when no patch
        // is active.
        int result = opponentProfileId != null ? opponentProfileId.hashCode() : 0;
        result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
        result = 31 * result + (subjectId != null ? subjectId.hashCode() : 0);
        return result;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(InvitationModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        return "InvitationModel(opponentProfileId=" + this.opponentProfileId + ", gameId=" + this.gameId + ", subjectId=" + this.subjectId + ")";
    }
}
