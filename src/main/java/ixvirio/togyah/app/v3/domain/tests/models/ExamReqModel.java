/*
 * Carries a test path, an exam id, a test series type and an offline flag, with value equality and
 * hashing over all four fields. The four-argument constructor is the only one that stores fields;
 * the other two delegate to it, one fixing isOffline at false and one reading a bit mask. In that
 * mask, bit 4 selects TestSeriesType.TEST_SERIES and bit 8 selects false for isOffline. Each
 * getter and each of equals, hashCode and toString first looks up a patch through
 * EvdezoCrashReporter.getPatch under its own key. A patch whose callSuper() is false then supplies
 * the result instead of the code below.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExamReqModel {

    private String testPath;
    private long examId;
    private TestSeriesType testSeriesType;
    private final boolean isOffline;

    /**
     * Both reference parameters are null-checked before any field is written, so a failed check
     * leaves no partly built object in use.
     */
    public ExamReqModel(String testPath, long examId, TestSeriesType testSeriesType, boolean isOffline) {
        Intrinsics.checkParameterIsNotNull(testPath, "testPath");
        Intrinsics.checkParameterIsNotNull(testSeriesType, "testSeriesType");
        this.testPath = testPath;
        this.examId = examId;
        this.testSeriesType = testSeriesType;
        this.isOffline = isOffline;
    }

    public final String getTestPath() {
        // Evdezo may replace this method with a runtime patch.
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to String, so a patch that returns another type throws
            // ClassCastException at this line.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testPath;
    }

    public final long getExamId() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.examId;
    }

    // Fills in defaults for the parameters whose bits are set in defaultsMask.
    // The constructor with isOffline left at its default, false
    public ExamReqModel(String testPath, long examId, TestSeriesType testSeriesType) {
        // Delegates to the four-argument constructor, so its null checks on testPath and
        // testSeriesType still apply.
        this(testPath, examId, testSeriesType, false);
    }

    public ExamReqModel(String testPath, long examId, TestSeriesType testSeriesType, boolean isOffline, int defaultsMask, DefaultConstructorMarker marker) {
        // The mask bits for testPath and examId are never tested, so those two values always pass
        // through unchanged. Example: mask 12 with isOffline true yields TEST_SERIES and false,
        // whatever type and flag were passed.
        this(testPath, examId, (defaultsMask & 4) != 0 ? TestSeriesType.TEST_SERIES : testSeriesType, (defaultsMask & 8) != 0 ? false : isOffline);
    }

    public final TestSeriesType getTestSeriesType() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // A patch returning anything other than a TestSeriesType fails here with
            // ClassCastException.
            return (TestSeriesType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesType;
    }

    public final boolean isOffline() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isOffline;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "equals", Object.class);
        if (patch != null) {
            // Any registered patch bypasses the four-field comparison; with callSuper() true the
            // answer is reference identity.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof ExamReqModel) {
                ExamReqModel model = (ExamReqModel) other;
                // Checks testPath first and null-safely, then examId, then the type, then the
                // flag; the first mismatch gives false.
                if (Intrinsics.areEqual(this.testPath, model.testPath) && this.examId == model.examId && Intrinsics.areEqual(this.testSeriesType, model.testSeriesType) && this.isOffline == model.isOffline) {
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
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Starts the 31-multiplier chain with testPath, using 0 for null.
        int result = (this.testPath != null ? this.testPath.hashCode() : 0) * 31;
        // Example: testPath hash p, examId 7, type hash t and isOffline false give ((p*31 + 7)*31
        // + t)*31 + 0.
        result = ((result + (int) (this.examId ^ this.examId >>> 32)) * 31 + (this.testSeriesType != null ? this.testSeriesType.hashCode() : 0)) * 31;
        return result + (this.isOffline ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReqModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // This Object.toString fallback shows the class name and identity hash, not the
            // fields.
            return super.toString();
        }
        return "ExamReqModel(testPath=" + this.testPath + ", examId=" + this.examId + ", testSeriesType=" + this.testSeriesType + ", isOffline=" + this.isOffline + ")";
    }
}
