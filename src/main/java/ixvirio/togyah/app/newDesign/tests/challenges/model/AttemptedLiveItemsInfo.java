/*
 * Holds a list of challenge attempts and a total count, given to the constructor and read back
 * through two getters. Before running its own logic, each method other than the constructor asks
 * EvdezoCrashReporter for a patch under this class and a key. If a patch is found and its
 * callSuper() is false, the method returns the patch's apply result instead. In toString, hashCode
 * and equals, a patch whose callSuper() is true makes the method fall back to the Object version,
 * so the field-based code runs only when no patch is registered.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of an attempt list and a total. Equality and hashing cover both fields unless a
 * Evdezo patch overrides them.
 */
@EvdezoInclude
public final class AttemptedLiveItemsInfo {
    private final List<ChallengeAttempt> attemptedList;
    private final int totalCount;

    /**
     * A null list is rejected by the Kotlin null check before anything is stored. totalCount2 is
     * not checked in any way, so a negative value, or one that differs from the list size, is kept
     * as given.
     */
    public AttemptedLiveItemsInfo(List<? extends ChallengeAttempt> attemptedList2, int totalCount2) {
        Intrinsics.checkNotNullParameter(attemptedList2, "attemptedList");
        // The cast changes only the static element type. The caller's own list object is stored,
        // so any later change made through the caller's reference shows up in getItems, toString
        // and hashCode.
        this.attemptedList = (List<ChallengeAttempt>) attemptedList2;
        this.totalCount = totalCount2;
    }

    public final List<ChallengeAttempt> getItems() {
        // A remotely delivered Evdezo patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedLiveItemsInfo.class, "a", null);
        // A patch whose callSuper() is true does not take over here, and the method returns the
        // field exactly as it would with no patch.
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attemptedList;
    }

    public final int getTotalCount() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedLiveItemsInfo.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalCount;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedLiveItemsInfo.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When a patch is registered but defers to super, the output is Object.toString (class
            // name and identity hash), not the field listing below.
            return super.toString();
        }
        return "AttemptedLiveItemsInfo(attemptedList=" + this.attemptedList + ", totalCount=" + this.totalCount + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedLiveItemsInfo.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        List<ChallengeAttempt> list = this.attemptedList;
        int i = 0;
        // This uses a 31 multiplier over the list's own hash, which depends on its elements. For
        // example, an empty list hashes to 1, so an empty list with totalCount 4 gives 1 * 31 + 4
        // = 35.
        int result = (list != null ? list.hashCode() : i) * 31;
        return result + this.totalCount;
    }

    @Override
    public boolean equals(Object p1) {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedLiveItemsInfo.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p1})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(p1)));
        }
        // Identity returns true at once. Otherwise the other object must be of this type, its list
        // must be equal element by element in the same order, and its totalCount must be the same.
        if (this != p1) {
            if (p1 instanceof AttemptedLiveItemsInfo) {
                AttemptedLiveItemsInfo attemptedLiveItemsInfo = (AttemptedLiveItemsInfo) p1;
                if (Intrinsics.areEqual(this.attemptedList, attemptedLiveItemsInfo.attemptedList)) {
                    if (this.totalCount == attemptedLiveItemsInfo.totalCount) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

}
