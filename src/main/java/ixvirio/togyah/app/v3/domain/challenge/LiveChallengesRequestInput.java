/*
 * Bundles the paging and filter values for one live challenges request: page number, page size,
 * subject and chapter slugs, an invitation value and a difficulty held as strings, and a school
 * filter flag. All fields are final. The constructor rejects null for the invitation and
 * difficulty strings but accepts null slugs. Each accessor and the three Object overrides consult
 * EvdezoCrashReporter for a patch first. When the patch defers, they fall back to the fields, or
 * to Object's own methods for the overrides. Unpatched equals and hashCode both cover all seven
 * fields.
 */
package ixvirio.togyah.app.v3.domain.challenge;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable paging and filter values for a live challenges request. Accessors and the Object
 * overrides can be replaced by a Evdezo patch registered under the same method name.
 */
@EvdezoInclude
public final class LiveChallengesRequestInput {
    private final int pageNum;
    private final int numItems;
    /**
     * Nullable, because the constructor does not check it, and equals, hashCode and toString treat
     * null as a value; the same holds for chapterSlug.
     */
    private final String subjectSlug;
    private final String chapterSlug;
    /**
     * Held as a String rather than a boolean, and the constructor guarantees it is non-null.
     */
    private final String isInvited;
    private final String difficulty;
    private final boolean filterBySchool;

    public final int getPageNum() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "a", (Class[]) null);
        // Returns the patch result only when a patch exists and does not defer; otherwise it
        // returns the page number set at construction.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.pageNum;
    }


    public final int getNumItems() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.numItems;
    }


    public final String getSubjectSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectSlug;
    }


    public final String getChapterSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterSlug;
    }


    public final String isInvited() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            // The patched value is cast, not checked, so a patch can return null here even though
            // the constructor forbids a null field.
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isInvited;
    }


    public final String getDifficulty() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.difficulty;
    }


    public final boolean isFilterBySchool() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "g", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.filterBySchool;
    }


    public LiveChallengesRequestInput(int pageNum, int numItems, String subjectSlug, String chapterSlug, String isInvited, String difficulty, boolean filterBySchool) {

        // Intrinsics.checkParameterIsNotNull throws when its argument is null, naming the
        // parameter; both checks run before any field is assigned.
        Intrinsics.checkParameterIsNotNull(isInvited, "isInvited");
        Intrinsics.checkParameterIsNotNull(difficulty, "difficulty");

        // pageNum and numItems are stored without range checks, so zero or negative values are
        // kept as given.
        this.pageNum = pageNum;
        this.numItems = numItems;
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
        this.isInvited = isInvited;
        this.difficulty = difficulty;
        this.filterBySchool = filterBySchool;
    }


    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "equals", Object.class);
        if (patch != null) {
            // A deferring patch falls back to Object.equals, which compares identity only.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof LiveChallengesRequestInput) {
                LiveChallengesRequestInput that = (LiveChallengesRequestInput) other;
                // The ints and the flag compare with ==, and the four strings go through
                // Intrinsics.areEqual, which treats two nulls as equal.
                if (this.pageNum == that.pageNum && this.numItems == that.numItems && Intrinsics.areEqual(this.subjectSlug, that.subjectSlug) && Intrinsics.areEqual(this.chapterSlug, that.chapterSlug) && Intrinsics.areEqual(this.isInvited, that.isInvited) && Intrinsics.areEqual(this.difficulty, that.difficulty) && this.filterBySchool == that.filterBySchool) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "hashCode", (Class[]) null);
        if (patch != null) {
            // Pair any patch here with one on equals, or equal objects may hash differently.
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // Seeds the hash from the two ints: for pageNum 1 and numItems 10 this is (1*31+10)*31
            // = 1271, and a null subjectSlug then gives (1271+0)*31 = 39401.
            int start = (this.pageNum * 31 + this.numItems) * 31;
            String value = this.subjectSlug;
            // Holds the hash of difficulty, or 0 if it is null, so the same null rule applies as
            // for the other strings even though it is folded in after the if below.
            int difficultyHash = 0;
            int result = (start + (value != null ? value.hashCode() : 0)) * 31;
            value = this.chapterSlug;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.isInvited;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.difficulty;
            if (value != null) {
                difficultyHash = value.hashCode();
            }

            result = (result + difficultyHash) * 31;
            // The flag is added last as 1 or 0 without a further multiply, and int overflow wraps.
            return result + (this.filterBySchool ? 1 : 0);
        }
    }


    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveChallengesRequestInput.class, "toString", (Class[]) null);
        // Without a patch, the fields appear by name in declaration order, and null slugs print as
        // null.
        return patch != null ? (!patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString()) : "LiveChallengesRequestInput(pageNum=" + this.pageNum + ", numItems=" + this.numItems + ", subjectSlug=" + this.subjectSlug + ", chapterSlug=" + this.chapterSlug + ", isInvited=" + this.isInvited + ", difficulty=" + this.difficulty + ", filterBySchool=" + this.filterBySchool + ")";
    }

}
