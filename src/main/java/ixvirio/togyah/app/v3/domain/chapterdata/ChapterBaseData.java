/*
 * Holds the chapter screen payload: the chapter and subject, a list of revise entries, user stats,
 * the last viewed goal and the list of goals, with GoalsItem and ReviseItem as the nested element
 * types. No method here assigns a field, so values come from Gson through the @SerializedName keys
 * and are then only read. Getters hand back the stored references directly, so a caller that
 * changes a returned list changes this object too. When no patch is registered, equals, hashCode
 * and toString are built from every field, and nested lists must match element by element in
 * order.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

/**
 * Chapter payload mapped by Gson. A JSON key that is absent leaves object fields null, int fields
 * 0 and boolean fields false. Every method first asks EvdezoCrashReporter for a patch, and a patch
 * whose callSuper() is false replaces the body.
 */
@EvdezoInclude
public final class ChapterBaseData {

    public final Chapter getChapter() {
        // Each getter uses its own single-letter lookup name, a through f here, so a patch can
        // target one getter without affecting the others.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        return chapter;
    }

    public final Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        return subject;
    }

    public final ArrayList<ChapterBaseData.ReviseItem> getReviseList() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<ChapterBaseData.ReviseItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        // Returns the stored list itself, not a copy. An empty JSON array gives an empty list, but
        // a missing key or JSON null gives null, so check for null before iterating.
        return revise;
    }

    public final UserStats getUserStats() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (UserStats) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        return userStats;
    }

    public final GoalsItem getLastViewed() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (GoalsItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        // Filled from the key last_viewed_goal and typed as GoalsItem, so it compares, hashes and
        // prints exactly like any entry of getGoals().
        return lastViewedGoal;
    }

    public final ArrayList<ChapterBaseData.GoalsItem> getGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<ChapterBaseData.GoalsItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }

        // Same live-list behaviour as getReviseList. Elements keep the order of the JSON array,
        // and nothing here sorts them by sequenceNo.
        return goals;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "equals", Object.class);
        // If a patch is present but callSuper() is true, the result is Object's identity equals
        // rather than the field comparison below. hashCode and toString fall back to Object's
        // versions the same way.
        if (patch != null) {
            // Conversions.booleanValue unboxes whichever Boolean the patch or Object.equals
            // produced into the primitive return.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }

        // Identical references skip the comparison and go straight to return true.
        if (this != o) {
            if (!(o instanceof ChapterBaseData)) {
                return false;
            }
            ChapterBaseData chapterBaseData = (ChapterBaseData) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The two
            // ArrayLists are therefore compared by ArrayList.equals: same size and pairwise equal
            // GoalsItem or ReviseItem elements in the same order.
            if (!Intrinsics.areEqual(this.chapter, chapterBaseData.chapter) || !Intrinsics.areEqual(this.subject, chapterBaseData.subject) || !Intrinsics.areEqual(this.revise, chapterBaseData.revise) || !Intrinsics.areEqual(this.userStats, chapterBaseData.userStats) || !Intrinsics.areEqual(this.lastViewedGoal, chapterBaseData.lastViewedGoal) || !Intrinsics.areEqual(this.goals, chapterBaseData.goals)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }

        Chapter chapter = this.chapter;
        // Folds the fields with a multiplier of 31 in the same order that equals checks them,
        // using 0 for null. An instance whose six fields are all null hashes to 0, and int
        // overflow simply wraps.
        int hashCode = (chapter != null ? chapter.hashCode() : 0) * 31;
        Subject2 subject2 = this.subject;
        int hashCode2 = (hashCode + (subject2 != null ? subject2.hashCode() : 0)) * 31;
        ArrayList<ChapterBaseData.ReviseItem> revise = this.revise;
        int hashCode3 = (hashCode2 + (revise != null ? revise.hashCode() : 0)) * 31;
        UserStats userStats = this.userStats;
        int hashCode4 = (hashCode3 + (userStats != null ? userStats.hashCode() : 0)) * 31;
        GoalsItem lastViewedGoal = this.lastViewedGoal;
        int hashCode5 = (hashCode4 + (lastViewedGoal != null ? lastViewedGoal.hashCode() : 0)) * 31;
        ArrayList<ChapterBaseData.GoalsItem> goals = this.goals;
        return hashCode5 + (goals != null ? goals.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterBaseData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When the patch defers to super, the result is Object.toString, the class name plus
            // identity hash, not the field listing below.
            return super.toString();
        }

        // The last viewed goal is printed under the label lastViewGoals, so logs show that label
        // rather than the field name.
        return "ChapterBaseData(chapter=" + this.chapter + ", subject=" + this.subject + ", revise=" + this.revise + ", userStats=" + this.userStats + ", lastViewGoals=" + this.lastViewedGoal + ", goals=" + this.goals + ")";
    }

    @SerializedName("last_viewed_goal")
    private ChapterBaseData.GoalsItem lastViewedGoal;

    @SerializedName("chapter")
    private Chapter chapter;

    @SerializedName("subject")
    private Subject2 subject;

    /**
     * Gson builds an ArrayList of ReviseItem from the JSON array, and the elements' own equals and
     * hashCode decide equality of this list.
     */
    @SerializedName("revise")
    private ArrayList<ChapterBaseData.ReviseItem> revise;

    @SerializedName("user_stats")
    private UserStats userStats;

    @SerializedName("goals")
    private ArrayList<ChapterBaseData.GoalsItem> goals;

    /**
     * One goal entry, used both in the goals list and as the last viewed goal. Only progress is
     * boxed, so it is the one numeric value that can be null; id and sequenceNo are primitives.
     */
    @EvdezoInclude
    public static final class GoalsItem {
        @SerializedName("sequence_no")
        private int sequenceNo;

        public final String getName() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }

            return name;
        }

        /**
         * Unboxing the result into a float throws NullPointerException when the JSON had no
         * progress value.
         */
        public final Float getProgress() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }

            return progress;
        }

        public final int getId() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "c", null);
            if (patch != null && !patch.callSuper()) {
                // Conversions.intValue turns the patch's boxed result into the primitive int
                // return.
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }

            return id;
        }

        public final int getSequenceNo() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "d", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }

            // A value of 0 can mean either an explicit 0 in the JSON or a missing key, since the
            // field is primitive.
            return sequenceNo;
        }

        // Returns the locked state of the goal.
        public final boolean isLocked() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "e", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }

            return isLocked;
        }

        @Override
        public boolean equals(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "equals", Object.class);
            // Same callSuper() fallback to identity equality as in the outer class.
            if (patch != null) {
                return Conversions.booleanValue(!patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
            }

            if (this != o) {
                if (!(o instanceof GoalsItem)) {
                    return false;
                }
                GoalsItem goalsItem = (GoalsItem) o;
                // progress is compared with Float.equals, which matches bit patterns: two NaN
                // values are equal, while 0.0f and -0.0f are not. The two flags are compared as
                // well, so entries differing only in completion are unequal.
                if (!Intrinsics.areEqual((Object) this.name, (Object) goalsItem.name) || !Intrinsics.areEqual(this.progress, goalsItem.progress) || !(this.id == goalsItem.id) || !(this.sequenceNo == goalsItem.sequenceNo) || !(this.isComplete == goalsItem.isComplete) || !(this.isLocked == goalsItem.isLocked)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "hashCode", null);
            if (patch != null) {
                return Conversions.intValue(!patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
            }

            String str = this.name;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Float f2 = this.progress;
            // Example: with name and progress null, id 2 and sequenceNo 3, this gives (2*31+3)*31
            // = 2015.
            int i = ((((hashCode + (f2 != null ? f2.hashCode() : 0)) * 31) + this.id) * 31 + this.sequenceNo) * 31;
            // Each flag adds 1 when true and 0 when false. Continuing the example with isComplete
            // true gives (2015+1)*31 = 62496, and isLocked false adds 0, so the result is 62496.
            int i2 = (i + (this.isComplete ? 1 : 0)) * 31;
            return i2 + (this.isLocked ? 1 : 0);
        }

        @Override
        public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(GoalsItem.class, "toString", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                return super.toString();
            }

            return "GoalsItem(name=" + this.name + ", progress=" + this.progress + ", id=" + this.id + ", sequenceNo=" + this.sequenceNo + ", isComplete=" + this.isComplete + ", isLocked=" + this.isLocked + ")";
        }

        /**
         * Boxed, so a missing or null progress stays null instead of becoming 0.0.
         */
        @SerializedName("progress")
        private Float progress;

        @SerializedName("name")
        private String name;

        @SerializedName("is_complete")
        private boolean isComplete;

        @SerializedName("is_locked")
        private boolean isLocked;

        @SerializedName("id")
        private int id;
    }

    /**
     * One revise entry. The JSON key tab fills the field key, which getKey() returns.
     */
    @EvdezoInclude
    public static final class ReviseItem {
        @SerializedName("sequence_no")
        private int sequenceNo;

        public final int getSequenceNo() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }

            return sequenceNo;
        }

        public final String getKey() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }

            return key;
        }

        /**
         * Primitive int, so callers cannot tell a missing count from a count of 0.
         */
        public final int getCount() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "c", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }

            return count;
        }

        public final String getDisplayName() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "d", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }

            return displayName;
        }

        public final String getIconIdentifier() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "e", null);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }

            return iconIdentifier;
        }

        @Override
        public boolean equals(Object o) {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "equals", Object.class);
            // Same callSuper() fallback to Object's identity equals as the other classes.
            if (patch != null) {
                return Conversions.booleanValue(!patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
            }

            if (this != o) {
                if (!(o instanceof ReviseItem)) {
                    return false;
                }
                ReviseItem reviseItem = (ReviseItem) o;
                // Ints are compared by value and strings with null-safe areEqual, so a null key
                // equals only another null key. Entries differing only in displayName or
                // iconIdentifier are unequal.
                if (!(this.sequenceNo == reviseItem.sequenceNo) || !Intrinsics.areEqual((Object) this.key, (Object) reviseItem.key) || !(this.count == reviseItem.count) || !Intrinsics.areEqual((Object) this.displayName, (Object) reviseItem.displayName) || !Intrinsics.areEqual((Object) this.iconIdentifier, (Object) reviseItem.iconIdentifier)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "hashCode", null);
            if (patch != null) {
                return Conversions.intValue(!patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
            }

            // Example: sequenceNo 1, count 4 and all strings null give 31, then (31*31+4)*31 =
            // 29915, then 29915*31 = 927365 as the result.
            int i = this.sequenceNo * 31;
            String str = this.key;
            int hashCode = (((i + (str != null ? str.hashCode() : 0)) * 31) + this.count) * 31;
            String str2 = this.displayName;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.iconIdentifier;
            return hashCode2 + (str3 != null ? str3.hashCode() : 0);
        }

        @Override
        public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "toString", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
                return super.toString();
            }

            // displayName is printed under the label name, not displayName.
            return "ReviseItem(sequenceNo=" + this.sequenceNo + ", key=" + this.key + ", count=" + this.count + ", name=" + this.displayName + ", iconIdentifier=" + this.iconIdentifier + ")";
        }

        @SerializedName("display_name")
        private String displayName;

        /**
         * The mapping comes from the annotation, so renaming the Java field leaves deserialization
         * unchanged. Changing the annotation value changes which JSON key is read.
         */
        @SerializedName("tab")
        private String key;

        @SerializedName("icon_identifier")
        private String iconIdentifier;

        @SerializedName("count")
        private int count;
    }
}
