/*
 * Wraps a JSON response made of a Challenge, a count of users active online and a User2. The class
 * has no constructor and never writes its fields, so they hold null or 0 unless filled from the
 * @SerializedName keys. The three getters, equals, hashCode and toString each first ask
 * EvdezoCrashReporter.getPatch for a patch, and a patch whose callSuper() is false supplies the
 * result. Without a patch, equality and hashing cover all three fields, and the challenge part
 * relies on Challenge's own equals and hashCode.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

// Every method first defers to a Evdezo code patch when one is registered for it.
@EvdezoInclude
public final class ChallengeDetails implements Serializable {
    /**
     * Nothing here assigns these fields, so a response that lacks "challenge" or "user" leaves a
     * getter returning null, and a missing "n_active_online" leaves 0.
     */
    @SerializedName("challenge")
    private Challenge challenge;
    @SerializedName("n_active_online")
    private int nActiveOnline;
    @SerializedName("user")
    private User2 user;

    public final Challenge getChallenge() {
        // Patch keys are "a", "b" and "c" for the challenge, count and user getters; with
        // callSuper() true each one falls through to its field.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Challenge) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.challenge;
    }

    public final int getActiveOnlineCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.nActiveOnline;
    }

    public final User2 getUser() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (User2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "equals", Object.class);
        // A patch whose callSuper() is true makes equality reference identity through
        // Object.equals, skipping the field checks.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof ChallengeDetails) {
                ChallengeDetails that = (ChallengeDetails) other;
                // The nested checks amount to one conjunction; the challenge goes first through
                // Challenge.equals, which can itself be replaced by a patch.
                if (Intrinsics.areEqual(this.challenge, that.challenge)) {
                    if (this.nActiveOnline == that.nActiveOnline && Intrinsics.areEqual(this.user, that.user)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // For example, a null challenge, 2 users online and a null user give (0*31+2)*31 = 62,
        // plus 0.
        int result = ((this.challenge != null ? this.challenge.hashCode() : 0) * 31 + this.nActiveOnline) * 31;
        return result + (this.user != null ? this.user.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeDetails.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The labels use Java field names, so the count appears as nActiveOnline rather than its
        // JSON key.
        return "ChallengeDetails(challenge=" + this.challenge + ", nActiveOnline=" + this.nActiveOnline + ", user=" + this.user + ")";
    }
}
