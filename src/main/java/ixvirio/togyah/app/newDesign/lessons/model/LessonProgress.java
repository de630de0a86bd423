/*
 * Pairs a Lesson with an optional LessonProgressItem. The lesson is fixed at construction, while
 * the progress can be replaced through setProgress. Every method except the constructor looks up
 * an EvdezoCrashReporter patch first. The lesson getter and setProgress share the key "a" and
 * differ only in the parameter type passed: null for the getter, LessonProgressItem.class for the
 * setter. Equality and hashing build on Lesson's and LessonProgressItem's own equals and hashCode,
 * so those classes' rules carry over here.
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
public final class LessonProgress {

    public LessonProgress(Lesson lesson, LessonProgressItem progress) {
        // Only lesson is checked: Intrinsics.checkParameterIsNotNull throws when it is null. A
        // null progress is stored as given.
        Intrinsics.checkParameterIsNotNull(lesson, "lesson");
        this.lesson = lesson;
        this.progress = progress;
    }

    public final Lesson getLesson() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "a", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            return (ixvirio.togyah.app.newDesign.lessons.model.Lesson) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return lesson;
    }

    /**
     * Gson sets fields directly rather than through this constructor, so a deserialized instance
     * can hold a null lesson. hashCode and toString both tolerate that.
     */
    @SerializedName("lesson")
    private final Lesson lesson;

    public final void setProgress(LessonProgressItem progressItem) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "a", ixvirio.togyah.app.newDesign.lessons.model.LessonProgressItem.class);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            // When a patch handles the call, the field is left unchanged. Because of the dangling
            // else, the assignment runs only when there is no patch or the patch asks for
            // callSuper.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{progressItem}).toPatchJoinPoint());
        } else
            //End Evdezo
            this.progress = progressItem;
    }

    public final LessonProgressItem getProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "b", null);
        //Start Evdezo
        if (patch != null && !patch.callSuper()) {
            return (ixvirio.togyah.app.newDesign.lessons.model.LessonProgressItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        //End Evdezo
        return progress;
    }

    @SerializedName("progress")
    private LessonProgressItem progress;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "equals", java.lang.Object.class);
        //Start Evdezo
        if (patch != null) {
            return (boolean) Conversions.booleanValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) :
                            super.equals(other)));
        }
        //End Evdezo

        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonProgress)) {
            return false;
        }
        LessonProgress lessonProgress = (LessonProgress) other;
        // Both fields are compared null-safely, and the lessons through Lesson.equals, so two
        // entries whose lessons differ only in Lesson.state still count as equal.
        if (!Intrinsics.areEqual((Object) this.lesson, (Object) lessonProgress.lesson)) {
            return false;
        }
        return Intrinsics.areEqual(progress, lessonProgress.progress);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "hashCode", null);
        //Start Evdezo
        if (patch != null) {
            return (int) Conversions.intValue((
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.hashCode()));
        }
        //End Evdezo

        Lesson lesson2 = lesson;
        // A null field adds 0. Example: a lesson hash of 10 with a null progress gives 10 * 31 + 0
        // = 310.
        int result = (lesson2 != null ? lesson2.hashCode() : 0) * 31;
        LessonProgressItem progress2 = progress;
        return result + (progress2 != null ? progress2.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonProgress.class, "toString", null);
        //Start Evdezo
        if (patch != null) {
            // A patch that is found replaces the text below. Otherwise the text embeds
            // Lesson.toString and LessonProgressItem.toString, and prints null for a missing
            // progress.
            return (java.lang.String) (
                    !patch.callSuper() ?
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) :
                            super.toString());
        }
        //End Evdezo

        return "LessonProgress(lesson=" + lesson + ", progress=" + progress + ")";
    }
}
