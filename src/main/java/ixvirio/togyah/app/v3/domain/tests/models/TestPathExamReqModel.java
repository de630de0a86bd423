/*
 * Holds a test path, an exam id, an optional boxed testId, an offline flag and a test series type.
 * The main constructor rejects a null testPath or testSeriesType, while testId may be null. A
 * second constructor fills defaults from a bit mask before delegating. The three getters defer to
 * a patch from EvdezoCrashReporter.getPatch when one with callSuper() false is registered, and
 * otherwise return the field.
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
public final class TestPathExamReqModel {

    private String testPath;
    private long examId;
    /**
     * Boxed Long, so null is a legal value here, and the mask constructor sets it to null when bit
     * 4 is set.
     */
    private Long testId;
    private boolean isOffline;
    private TestSeriesType testSeriesType;

    public TestPathExamReqModel(String testPath, long examId, Long testId, boolean isOffline, TestSeriesType testSeriesType) {
        Intrinsics.checkParameterIsNotNull(testPath, "testPath");
        // Runs after the testPath check, so a call with both values null reports testPath first.
        Intrinsics.checkParameterIsNotNull(testSeriesType, "testSeriesType");
        this.testPath = testPath;
        this.examId = examId;
        this.testId = testId;
        this.isOffline = isOffline;
        this.testSeriesType = testSeriesType;
    }

    public final String getTestPath() {
        // Evdezo may replace this method with a runtime patch.
        Patch patch = EvdezoCrashReporter.getPatch(TestPathExamReqModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testPath;
    }

    public final long getExamId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestPathExamReqModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.longValue unboxes the patch result into the primitive return type.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.examId;
    }

    // Fills in defaults for the parameters whose bits are set in defaultsMask.
    public TestPathExamReqModel(String testPath, long examId, Long testId, boolean isOffline, TestSeriesType testSeriesType, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 nulls testId, bit 8 forces isOffline to false and bit 0x10 picks
        // TestSeriesType.TEST_SERIES, while lower bits are not read. Example: mask 0x14 keeps the
        // passed isOffline but gives testId null and type TEST_SERIES.
        this(testPath, examId, (defaultsMask & 4) != 0 ? null : testId, (defaultsMask & 8) != 0 ? false : isOffline,
                (defaultsMask & 0x10) != 0 ? TestSeriesType.TEST_SERIES : testSeriesType);
    }

    public final TestSeriesType getTestSeriesType() {
        Patch patch = EvdezoCrashReporter.getPatch(TestPathExamReqModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // A patch returning anything other than a TestSeriesType throws ClassCastException at
            // this cast.
            return (TestSeriesType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesType;
    }
}
