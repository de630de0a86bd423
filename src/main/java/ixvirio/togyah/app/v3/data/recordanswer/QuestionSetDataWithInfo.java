/*
 * Bundles a question set with its info record in a pair whose two references are checked non-null
 * and fixed at construction. The two getters, equals, hashCode and toString each query
 * EvdezoCrashReporter for a patch first and use its result when callSuper() is false; otherwise
 * they work on the two stored references. Equality and hashing delegate to the equals and hashCode
 * of QuestionSetData and QuestionInfoData, so what counts as the same pair depends on those types.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionSetDataWithInfo {
    /**
     * Final and assigned only in the constructor after the null checks, so the reference cannot
     * change. The object it points to is stored as given, not copied.
     */
    private final QuestionSetData questionSetData;
    private final QuestionInfoData questionInfoData;

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull with its parameter name before being stored. Set data is
     * first, matching a(), and info is second, matching b().
     */
    public QuestionSetDataWithInfo(QuestionSetData questionSetData, QuestionInfoData questionInfoData) {
        Intrinsics.checkParameterIsNotNull(questionSetData, "questionSetData");
        Intrinsics.checkParameterIsNotNull(questionInfoData, "questionInfoData");
        this.questionSetData = questionSetData;
        this.questionInfoData = questionInfoData;
    }

    // Method names are the keys under which Evdezo looks up a patch
    public final QuestionSetData getQuestionSetData() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithInfo.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.questionSetData;
        }
        // Reached only with a patch whose callSuper() is false. A null patch, or a patch with
        // callSuper() true, returns the stored field unchanged.
        return (QuestionSetData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final QuestionInfoData getQuestionInfoData() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithInfo.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.questionInfoData;
        }
        // The patch result is cast to QuestionInfoData, so a patch returning another type throws
        // ClassCastException at this cast.
        return (QuestionInfoData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithInfo.class, "equals", Object.class);
        if (patch != null) {
            // When a patch exists but callSuper() is true, Object.equals is used, which is true
            // only for the same instance.
            Object patchResult = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(patchResult);
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof QuestionSetDataWithInfo) {
                QuestionSetDataWithInfo questionSetDataWithInfo = (QuestionSetDataWithInfo) obj;
                // Both sub-objects must be equal by their own equals, and Intrinsics.areEqual also
                // accepts two nulls.
                if (Intrinsics.areEqual(this.questionSetData, questionSetDataWithInfo.questionSetData) && Intrinsics.areEqual(this.questionInfoData, questionSetDataWithInfo.questionInfoData)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithInfo.class, "hashCode", null);
        if (patch != null) {
            // With callSuper() true the hash comes from Object.hashCode, which is per instance and
            // not derived from the fields.
            Object obj = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(obj);
        }
        QuestionSetData questionSetData = this.questionSetData;
        int i = 0;
        // The hash is the set-data hash times 31 plus the info hash, with i left at 0 when the
        // info is null. For hashes 2 and 5 this gives 2*31+5=67.
        int withSetData = (questionSetData != null ? questionSetData.hashCode() : 0) * 31;
        QuestionInfoData questionInfoData = this.questionInfoData;
        if (questionInfoData != null) {
            i = questionInfoData.hashCode();
        }
        return withSetData + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithInfo.class, "toString", null);
        if (patch == null) {
            // Each part is rendered through its own toString inside the labelled parentheses.
            return "QuestionSetDataWithInfo(questionSetData=" + this.questionSetData + ", questionInfoData=" + this.questionInfoData + ")";
        } else if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return super.toString();
        }
    }
}
