/*
 * Carries a chapter's metadata: syllabus, subject and chapter ids, the chapter name and a lesson
 * count, all filled by Gson from JSON keys. The class has no getters, so in this class the fields
 * are read only by equals, hashCode and toString. Each of those three methods first checks
 * EvdezoCrashReporter for a patch. If one exists, the method returns either the patch result or
 * the Object default instead of the field-based logic.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LessonChapterMeta {
    @SerializedName("syllabus_id")
    private int syllabusId;
    @SerializedName("subject_id")
    private int subjectId;
    @SerializedName("id")
    private int chapterId;
    /**
     * The JSON key chapter_name lands in the field named description, so toString prints the
     * chapter name after description=.
     */
    @SerializedName("chapter_name")
    private String description;
    @SerializedName("num_lessons")
    private int numLesson;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonChapterMeta.class, "equals", java.lang.Object.class);
        //Start Evdezo
        if (patch != null) {
            // Any patch, with or without callSuper, skips the field comparison below; callSuper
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
        if (!(other instanceof LessonChapterMeta)) {
            return false;
        }
        LessonChapterMeta lessonChapterMeta = (LessonChapterMeta) other;
        // The three ids and numLesson are compared as ints; description is compared with
        // Intrinsics.areEqual, where two nulls count as equal.
        if (syllabusId != lessonChapterMeta.syllabusId) {
            return false;
        }
        if (subjectId != lessonChapterMeta.subjectId) {
            return false;
        }
        if (chapterId != lessonChapterMeta.chapterId) {
            return false;
        }
        if (!Intrinsics.areEqual(description, lessonChapterMeta.description)) {
            return false;
        }
        return numLesson == lessonChapterMeta.numLesson;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonChapterMeta.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        int result = syllabusId;
        // This is the same 31-multiplier chain over the five fields in equals order. Example:
        // syllabusId 1, subjectId 2, chapterId 3, null description and numLesson 4 give 1, 33,
        // 1026, 31806, then 985990.
        int prime = 31;
        result = result * prime + subjectId;
        result = result * prime + chapterId;
        result = result * prime + (description != null ? description.hashCode() : 0);
        result = result * prime + numLesson;
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonChapterMeta.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "LessonChapterMeta(syllabusId=" + syllabusId + ", subjectId=" + subjectId + ", chapterId=" + chapterId + ", description=" + description + ", numLesson=" + numLesson + ")";
    }
}
