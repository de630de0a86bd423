/*
 * Holds the two strings that identify a subject-detail request, an exam path and a subject slug,
 * as an immutable value with field-based equality, hashing and text form. Each getter and each
 * Object override first asks EvdezoCrashReporter for a patch keyed by a method name and parameter
 * type, and runs its plain body when none is found. For the getters, a patch that defers to super
 * runs that same plain body. For equals, hashCode and toString it falls through to Object's
 * identity-based versions instead. SubjectDetailInteractor forwards instances of this class to the
 * repository.
 */
package ixvirio.togyah.app.v3.domain.subjectdetail.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

@EvdezoInclude
public final class SubjectDetailReqModel {

    /**
     * Final and set only by the constructor, which rejects null, so the null branch in hashCode is
     * not taken for any constructed instance.
     */
    private final String examPath;

    private final String subjectSlug;

    /**
     * Both arguments pass through Intrinsics.checkParameterIsNotNull before they are assigned, and neither field is reassigned
     * afterwards.
     */
    public SubjectDetailReqModel( String examPath,  String subjectSlug) {

        Intrinsics.checkParameterIsNotNull(examPath, "examPath");
        Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        this.examPath = examPath;
        this.subjectSlug = subjectSlug;
    }

    /**
     * The patch key is "a" with no parameter types. getSubjectSlug uses "b", and the Object
     * overrides use their own method names as keys.
     */
    public final String getExamPath() {
        // A Evdezo patch registered for this method, unless it defers to super, replaces its body.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailReqModel.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.examPath;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    public final String getSubjectSlug() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailReqModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectSlug;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    @Override public boolean equals(Object other) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailReqModel.class, "equals", Object.class);
        if (patch == null) {
            // The same reference returns true at once, without comparing fields.
            if (this != other) {
                // instanceof is false for null, so equals(null) returns false. The class is final,
                // so no subclass can break symmetry.
                if (other instanceof SubjectDetailReqModel) {
                    SubjectDetailReqModel subjectDetailReqModel = (SubjectDetailReqModel) other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
                    // the left value, so both strings must match exactly, case included.
                    if( Intrinsics.areEqual((Object) this.examPath, (Object) subjectDetailReqModel.examPath) && Intrinsics.areEqual((Object) this.subjectSlug, (Object) subjectDetailReqModel.subjectSlug)) {
                        return true;
                    }
                }
                return false;
            } else
                return true;
        } else if (patch.callSuper()) {
            // Deferring to super here means Object.equals, plain reference identity. Two models
            // holding the same strings then compare unequal, unlike in the unpatched branch.
            return super.equals(other);
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }
    }

    @Override public int hashCode() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailReqModel.class, "hashCode", null);
        if (patch == null) {
            int result;
            result = (examPath != null ? examPath.hashCode() : 0);
            // Example: if examPath.hashCode() is 2 and subjectSlug.hashCode() is 5, the result is
            // 2 * 31 + 5 = 67. Larger values may wrap on int overflow.
            result = (result * 31) + (subjectSlug != null ? subjectSlug.hashCode() : 0);
            return result;
        } else if (patch.callSuper()) {
            // Object.hashCode is identity-based, matching the reference comparison that
            // super.equals makes.
            return super.hashCode();
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
    }

    @Override public String toString() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailReqModel.class, "toString", null);
        if (patch == null) {
            // Values are joined unquoted, so a slug containing a comma or a parenthesis makes the
            // text ambiguous.
            return "SubjectDetailReqModel(examPath=" + examPath + ", subjectSlug=" + subjectSlug + ")";
        } else if (patch.callSuper()) {
            // Object.toString gives the class name and a hash code, not the field values.
            return super.toString();
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }
}
