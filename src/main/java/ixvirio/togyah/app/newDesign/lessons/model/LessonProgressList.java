/*
 * Wraps the list of LessonProgress entries that Gson reads from the lessons_progress key.
 * getLessonsProgress returns the stored reference without copying it. equals, hashCode and
 * toString delegate to the list's own methods, each after the same EvdezoCrashReporter patch
 * lookup the other model classes use.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class LessonProgressList {

    public final List<LessonProgress> getLessonsProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressList.class, "a", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // The cast to a generic List checks only the raw List type. A patch result holding
            // elements of another type therefore fails with ClassCastException later, where an
            // element is read.
            return (java.util.List<ixvirio.togyah.app.newDesign.lessons.model.LessonProgress>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return lessonsProgress;
    }

    @SerializedName("lessons_progress")
    private List<LessonProgress> lessonsProgress;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressList.class, "equals", java.lang.Object.class);
        //Start Evdezo
        if (patch != null) {
            // Any patch, with or without callSuper, skips the list comparison below; callSuper
            // gives reference identity.
            return (boolean) Conversions.booleanValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) :
                            super.equals(other)));
        }
        //End Evdezo

        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonProgressList)) {
            return false;
        }
        LessonProgressList lessonProgressList = (LessonProgressList) other;
        // List equality goes element by element in order, so the same entries in another order
        // make two lists unequal. Two null lists compare equal.
        return Intrinsics.areEqual(lessonsProgress, lessonProgressList.lessonsProgress);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressList.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        List<LessonProgress> list = lessonsProgress;
        // List.hashCode combines the element hashes in order. A null list hashes to 0, while an
        // empty list hashes to 1, so the two stay distinct here.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgressList.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            // A patch that is found replaces the text below; with callSuper, Object.toString is
            // used instead.
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "LessonProgressList(lessonProgressList=" + lessonsProgress + ")";
    }
}
