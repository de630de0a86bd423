/*
 * Groups two Distribution ranges, read from the JSON keys first_resp and other_resp and returned
 * by a() and b(). No constructor is declared and there are no setters, so both ranges start null
 * until reflective binding fills them. Each method checks EvdezoCrashReporter for a patch before
 * its own body. Equality, hashing and text output delegate to Distribution's own methods.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ReplyDelay {

    @SerializedName("first_resp")
    private Distribution firstResp;

    @SerializedName("other_resp")
    private Distribution otherResp;

    // Getter names are the keys Evdezo uses to look up patches.
    public final Distribution a() {
        Patch patch = EvdezoCrashReporter.getPatch(ReplyDelay.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to Distribution, so a patch returning another type throws
            // ClassCastException here.
            return (Distribution) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored instance itself; Distribution's fields are final, so sharing it
        // cannot change its pair.
        return this.firstResp;
    }

    public final Distribution b() {
        Patch patch = EvdezoCrashReporter.getPatch(ReplyDelay.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Distribution) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Key "b" returns other_resp, which can be null just as with a().
        return this.otherResp;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ReplyDelay.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            // Delegates to Distribution.equals through the null-safe Intrinsics.areEqual. Two
            // values match when each pair of ranges has equal from and to, or both are null.
            return other instanceof ReplyDelay && Intrinsics.areEqual(this.firstResp, ((ReplyDelay) other).firstResp) && Intrinsics.areEqual(this.otherResp, ((ReplyDelay) other).otherResp);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ReplyDelay.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Example with no patches active: firstResp (2, 5) hashes to 67 and a null otherResp to 0,
        // giving 67 * 31 + 0 = 2077.
        int firstRespHash = this.firstResp != null ? this.firstResp.hashCode() : 0;
        int otherRespHash = this.otherResp != null ? this.otherResp.hashCode() : 0;
        return firstRespHash * 31 + otherRespHash;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ReplyDelay.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The nested ranges print through Distribution.toString, so the output reads like
        // ReplyAfterSeconds(firstResp=Range(from=2, to=5), otherResp=null).
        return "ReplyAfterSeconds(" + "firstResp=" + this.firstResp + ", otherResp=" + this.otherResp + ")";
    }
}
