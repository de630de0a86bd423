/*
 * Carries an exam id, a test series type and an offline flag as one value that is compared and
 * hashed by all three fields. Every public method first asks EvdezoCrashReporter.getPatch for a
 * patch registered under this class and a method key. When a patch exists and its callSuper() is
 * false, the patch's result replaces the method body. When callSuper() is true, the getters still
 * read the field, but equals, hashCode and toString fall back to Object's versions. The
 * field-based logic in those three methods runs only when no patch is registered.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class CustomTestExamReqModel {

    private long examId;
    private TestSeriesType testSeriesType;
    private final boolean isOffline;

    public CustomTestExamReqModel(long examId, TestSeriesType testSeriesType, boolean isOffline) {
        // Throws for a null testSeriesType, so an instance built here always starts with a
        // non-null type.
        Intrinsics.checkParameterIsNotNull(testSeriesType, "testSeriesType");
        this.examId = examId;
        this.testSeriesType = testSeriesType;
        this.isOffline = isOffline;
    }

    public final long getExamId() {
        // Evdezo may replace this method with a runtime patch.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestExamReqModel.class, "a", null);
        // Only a patch with callSuper() false takes over, and Conversions.longValue unboxes its
        // result. With no patch, or with callSuper() true, the stored field is returned.
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.examId;
    }

    public final boolean isOffline() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestExamReqModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isOffline;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestExamReqModel.class, "equals", Object.class);
        if (patch != null) {
            // Once any patch is present, the result is either the patch's answer or Object.equals,
            // which is reference identity. The field comparison below is skipped in both cases.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is equal at once. Otherwise the other object must be this class with
        // all three fields matching, and the type is compared null-safely through
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof CustomTestExamReqModel) {
                CustomTestExamReqModel model = (CustomTestExamReqModel) other;
                if (this.examId == model.examId && Intrinsics.areEqual(this.testSeriesType, model.testSeriesType) && this.isOffline == model.isOffline) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestExamReqModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the 64-bit examId into 32 bits by XOR of its high and low halves, then chains the
        // fields with multiplier 31. Example: examId 5, type hash h and isOffline true give (5*31
        // + h)*31 + 1.
        int result = ((int) (this.examId ^ this.examId >>> 32) * 31 + (this.testSeriesType != null ? this.testSeriesType.hashCode() : 0)) * 31;
        return result + (this.isOffline ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestExamReqModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With callSuper() true this returns Object.toString, the class name and identity
            // hash, rather than the field listing.
            return super.toString();
        }
        return "CustomTestExamReqModel(examId=" + this.examId + ", testSeriesType=" + this.testSeriesType + ", isOffline=" + this.isOffline + ")";
    }
}
