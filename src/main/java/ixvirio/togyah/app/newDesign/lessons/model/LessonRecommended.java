/*
 * Holds a lesson's progress and its per-step progress list as a value object that Gson fills from
 * the JSON keys lesson_data and steps_data. Every method first calls EvdezoCrashReporter.getPatch
 * with a fixed key. If a patch comes back, it may handle the call in place of the body that
 * follows. The field-based equals, hashCode and toString run only when no patch is returned.
 * LessonRecommendedResponse carries one instance under its data key.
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
public final class LessonRecommended {

    /**
     * Stays null when lesson_data is absent from the JSON, and equals and hashCode both accept
     * null here.
     */
    @SerializedName("lesson_data")
    private LessonProgress lessonProgress;

    /**
     * The getter returns this stored list itself, so a caller who changes it also changes what
     * equals and hashCode see.
     */
    @SerializedName("steps_data")
    private java.util.ArrayList<StepProgress> stepProgressList;

    public final LessonProgress getLessonProgress() {
        // Evdezo may replace this method at runtime with a remote patch
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommended.class, "a", null);
        // A patch under key "a" replaces the field read only when callSuper() is false. A patch
        // that asks for super falls through to the plain field return below.
        if (patch != null && !patch.callSuper()) {
            return (LessonProgress) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.lessonProgress;
    }

    @SuppressWarnings("unchecked")
    public final java.util.ArrayList<StepProgress> getStepProgressList() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommended.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast without checking its elements, which is why the warning is
            // suppressed. A wrong element type would fail only when a caller reads an element as
            // StepProgress.
            return (ArrayList<StepProgress>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.stepProgressList;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommended.class, "equals", Object.class);
        // Unlike the getters, any patch found here ends the method. With callSuper() true the
        // result is Object's identity equality, not the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof LessonRecommended) {
                LessonRecommended lessonRecommended = (LessonRecommended) other;
                // areEqual treats two nulls as equal, so two instances whose fields are both null
                // compare equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(lessonProgress, lessonRecommended.lessonProgress)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(stepProgressList, lessonRecommended.stepProgressList)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommended.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        LessonProgress lessonProgressLocal = this.lessonProgress;
        // Uses the same two fields as equals, so equal objects hash alike. For example, a
        // lessonProgress hash of 5 and a null list give 5*31+0 = 155.
        int result = (lessonProgressLocal != null ? lessonProgressLocal.hashCode() : 0);
        java.util.ArrayList<StepProgress> steps = this.stepProgressList;
        return result * 31 + (steps != null ? steps.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LessonRecommended.class, "toString", null);
        // As in equals, a patch that asks for super yields Object's default class-name-and-hash
        // string instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "LessonRecommended(lessonProgress=" + lessonProgress + ", stepProgressList=" + stepProgressList + ")";
    }
}
