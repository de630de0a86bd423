/*
 * Request value that pairs a boolean school filter with a list of Long challenge ids. The
 * constructor rejects a null id list with Kotlin's parameter check, so instances built through it
 * always hold a list; the two getters return the stored values, and equals, hashCode and toString
 * are built from both fields.
 */
package ixvirio.togyah.app.v3.domain.challenge;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

// Each method first defers to a Evdezo runtime patch when one is registered for it.
@EvdezoInclude
public final class FriendsWhoAttemptedRequestInput {
    private final boolean filterBySchool;
    /**
     * Stored as given, not copied, so later changes the caller makes to the same list change this
     * request's equality and hash.
     */
    private final List<Long> challengeIds;

    public FriendsWhoAttemptedRequestInput(boolean filterBySchool, List<Long> challengeIds) {
        // Throws at construction when challengeIds is null, naming the parameter in the message;
        // an empty list is accepted.
        Intrinsics.checkParameterIsNotNull(challengeIds, "challengeIds");
        this.filterBySchool = filterBySchool;
        this.challengeIds = challengeIds;
    }

    public final boolean isFilterBySchool() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsWhoAttemptedRequestInput.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.filterBySchool;
    }

    public final List<Long> getChallengeIds() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsWhoAttemptedRequestInput.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.challengeIds;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsWhoAttemptedRequestInput.class, "equals", Object.class);
        // A callSuper patch here skips the field comparison below and returns Object.equals, so
        // only the same instance is equal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(o)));
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof FriendsWhoAttemptedRequestInput)) {
            return false;
        }
        FriendsWhoAttemptedRequestInput other = (FriendsWhoAttemptedRequestInput) o;
        // Lists are compared through List.equals, by order and value, so ids [1, 2] and [2, 1]
        // make different requests.
        return filterBySchool == other.filterBySchool && Intrinsics.areEqual(challengeIds, other.challengeIds);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsWhoAttemptedRequestInput.class, "hashCode", null);
        // As in equals, callSuper yields Object's identity hash instead of the field-based value
        // below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Example: filterBySchool true with ids [5] gives 1 * 31 = 31, and the list hash is 31 * 1
        // + 5 = 36, for a total of 67.
        int result = (filterBySchool ? 1 : 0) * 31;
        return result + (challengeIds != null ? challengeIds.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(FriendsWhoAttemptedRequestInput.class, "toString", null);
        // With callSuper true the result is Object's default string instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Both fields are printed in constructor order, with the list shown through its own
        // toString.
        return "FriendsWhoAttemptedRequestInput(filterBySchool=" + filterBySchool + ", challengeIds=" + challengeIds + ")";
    }
}
