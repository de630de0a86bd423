/*
 * Carries a challenges array and a total taken from a JSON payload; Gson fills the fields through
 * the keys "challenges" and "total", as there is no constructor or setter. Each of the two
 * getters, toString, hashCode and equals first checks EvdezoCrashReporter for a patch, and only
 * uses the field logic when no patch takes over. A key missing from the JSON leaves its field at
 * the Java default: a null list or a total of 0.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChallengesData implements Serializable {
    /**
     * Nothing in this class ties total to the size of the list, so the two can disagree.
     */
    @SerializedName("challenges")
    private List<LiveChallengeAttempt> challenges;
    @SerializedName("total")
    private int total;

    /**
     * This returns null when the payload had no "challenges" key, so callers must check for null
     * before iterating.
     */
    public final List<LiveChallengeAttempt> getChallenges() {
        // A remotely delivered Evdezo patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.challenges;
    }

    public final int getTotal() {
        // This lookup uses key "b". A patch with callSuper() true falls through to the field, just
        // as if no patch were found.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.total;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The text begins with "Data(" rather than the class name, so log searches for this type
        // need that prefix.
        return "Data(challenges=" + this.challenges + ", total=" + this.total + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        List<LiveChallengeAttempt> list = this.challenges;
        int i = 0;
        // A null list counts as 0, so a payload without "challenges" and with total 12 hashes to 0
        // * 31 + 12 = 12. An empty list counts as 1 instead, which gives 1 * 31 + 12 = 43.
        int result = (list != null ? list.hashCode() : i) * 31;
        return result + this.total;
    }

    @Override
    public boolean equals(Object p1) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesData.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p1})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(p1)));
        }
        // Two instances are equal when their totals match and their lists are both null or equal
        // element by element. A missing list and an empty list differ, because Intrinsics.areEqual
        // treats null as equal only to null.
        if (this != p1) {
            if (p1 instanceof ChallengesData) {
                ChallengesData challengesData = (ChallengesData) p1;
                if (Intrinsics.areEqual(this.challenges, challengesData.challenges)) {
                    if (this.total == challengesData.total) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

}
