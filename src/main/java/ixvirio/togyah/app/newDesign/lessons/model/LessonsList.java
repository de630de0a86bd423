/*
 * Maps the data block of a lessons response: chapter metadata plus the lessons in that chapter,
 * which Gson fills from the keys chapter and lessons. LessonsResponse holds one instance under its
 * data key. Each method checks EvdezoCrashReporter.getPatch first. The field-based equals,
 * hashCode and toString run only when no patch comes back.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class LessonsList {

    /**
     * Has no getter in this class; only equals, hashCode and toString read it.
     */
    @SerializedName("chapter")
    private LessonChapterMeta chapter;
    /**
     * Stays null when the lessons key is absent. getLessons passes that null, or the stored list
     * itself, straight to the caller.
     */
    @SerializedName("lessons")
    private ArrayList<Lesson> lessons;

    @SuppressWarnings("unchecked")
    public final ArrayList<Lesson> getLessons() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsList.class, "a", null);
        // Only a patch with callSuper() false overrides the result; a patch that asks for super
        // still reads the field.
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<Lesson>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.lessons;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsList.class, "equals", Object.class);
        if (patch != null) {
            // With any patch present the field comparison is skipped. callSuper() true falls back
            // to identity equality.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof LessonsList) {
                LessonsList lessonsChapters = (LessonsList) other;
                // Both fields must match under null-safe areEqual; a mismatch in either reaches
                // the false below.
                if (kotlin.jvm.internal.Intrinsics.areEqual(chapter, lessonsChapters.chapter)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(lessons, lessonsChapters.lessons)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsList.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        LessonChapterMeta meta = this.chapter;
        // For example, a chapter hash of 7 and a null lessons list give 7*31+0 = 217. Two nulls
        // give 0.
        int result = (meta != null ? meta.hashCode() : 0);

        java.util.ArrayList<Lesson> lessonsList = this.lessons;
        return result * 31 + (lessonsList != null ? lessonsList.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonsList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The list is labelled lesson=, which differs from the field name lessons.
        return "LessonsList(chapter=" + chapter + ", lesson=" + lessons + ")";
    }
}
