/*
 * Wraps the single challenge object returned when an invitation is rejected, read from the JSON
 * key challenge. The accessor a and equals, hashCode and toString each consult EvdezoCrashReporter
 * for a patch before running their own logic. Equality and hashing both reduce to the wrapped
 * Challenge's own equals and hashCode.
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
public final class RejectInvitationResponse {
    /**
     * Not final and not set by any member of this class, so it may be null, and each method below
     * allows for that.
     */
    @SerializedName("challenge")
    private Challenge challenge;

    // Returns the challenge; the name is the one the patch lookup uses.
    public final Challenge a() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(RejectInvitationResponse.class, "a", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    // The patch's result is cast to Challenge, which throws ClassCastException if
                    // the patch returns a non-null value of another type.
                    return (Challenge) patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                } else {

                    // With callSuper set there is no superclass accessor, so the field is returned
                    // just as in the unpatched path.
                    return challenge;

                }
            }
        }
        return challenge;}

    @Override

    public boolean equals(Object o) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(RejectInvitationResponse.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    // Uses Object identity equality when the patch requests the super call.
                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof RejectInvitationResponse))
            return false;
        RejectInvitationResponse that = (RejectInvitationResponse) o;
        // Null-safe: two responses with null challenges are equal, and otherwise Challenge.equals
        // decides.
        return Intrinsics.areEqual(challenge, that.challenge);}

    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(RejectInvitationResponse.class, "hashCode", null);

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
        // Returns 0 for a null challenge, matching equals, which treats two nulls as equal.
        return challenge != null ? challenge.hashCode() : 0;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RejectInvitationResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        // A null challenge prints as the text null through string concatenation.
        return "RejectInvitationResponse(challenge=" + this.challenge + ")";
    }
}
