/*
 * Holds one test record as 25 final fields that are set once by a constructor and never changed
 * afterwards. Every getter, and equals, hashCode and toString, first asks
 * EvdezoCrashReporter.getPatch for a replacement. The lookup is keyed by this class and a string.
 * When a patch comes back and its callSuper() is false, the method returns that patch's apply
 * result instead of running its own body. A second constructor takes a bit mask, swaps in defaults
 * for some primitive and Boolean arguments, and delegates to the first. equals and hashCode read
 * the same fields in the same order, so equal instances hash alike.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

/**
 * The class is final and has no setters, so an instance's plain values only change through the
 * patch hooks in its methods, never through its fields.
 */
@EvdezoInclude
public final class OfflineTest {
    /**
     * Single static Companion instance, built through the marker-taking constructor with a null
     * marker; Companion declares no fields, so it carries no state.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Primitive id compared with == in equals and folded from 64 to 32 bits in hashCode.
     */
    private final long testId;
    private final String name;
    /**
     * Not checked for null by the constructor; equals, hashCode and toString all accept a null
     * here.
     */
    private final Date endsOn;
    private final boolean attempted;
    private final boolean bundleTest;
    private final boolean fullTest;
    private final boolean locked;
    private final boolean subTest;
    private final int maxMarks;
    /**
     * Boxed so it can be null; the same holds for parentTestId, year and enableTestMode, and
     * equals compares them null-safely.
     */
    private final Long nextTestId;
    private final boolean resultDeclared;
    private final Date resultOn;
    private final Date startOn;
    private final TestSeriesStatus status;
    private final String testName;
    private final int timeLimit;
    private final int totalQs;
    private final Integer year;
    private final String testSeriesPath;
    /**
     * Boxed Boolean, so it has three states; the mask constructor sets it to Boolean.TRUE when bit
     * 524288 is set.
     */
    private final Boolean enableTestMode;
    /**
     * One of the four references the main constructor rejects when null.
     */
    private final String instructions;
    private final TestSeriesType testSeriesType;
    private final Long parentTestId;
    private final long examId;
    private final boolean submitted;

    /**
     * Primary constructor; every other construction path ends here.
     */
    public OfflineTest(long testId, String name, Date endsOn, boolean attempted, boolean bundleTest, boolean fullTest, boolean locked, boolean subTest, int maxMarks, Long nextTestId, boolean resultDeclared, Date resultOn, Date startOn, TestSeriesStatus status, String testName, int timeLimit, int totalQs, Integer year, String testSeriesPath, Boolean enableTestMode, String instructions, TestSeriesType testSeriesType, Long parentTestId, long examId, boolean submitted) {
        // Checks run in the order name, status, instructions, testSeriesType, and the first null
        // throws before any field is assigned, so no half-built instance is returned.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(instructions, "instructions");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testSeriesType, "testSeriesType");
        // All values, including the Date references, are stored exactly as passed with no copying
        // or range checks; a negative maxMarks or timeLimit is accepted.
        this.testId = testId;
        this.name = name;
        this.endsOn = endsOn;
        this.attempted = attempted;
        this.bundleTest = bundleTest;
        this.fullTest = fullTest;
        this.locked = locked;
        this.subTest = subTest;
        this.maxMarks = maxMarks;
        this.nextTestId = nextTestId;
        this.resultDeclared = resultDeclared;
        this.resultOn = resultOn;
        this.startOn = startOn;
        this.status = status;
        this.testName = testName;
        this.timeLimit = timeLimit;
        this.totalQs = totalQs;
        this.year = year;
        this.testSeriesPath = testSeriesPath;
        this.enableTestMode = enableTestMode;
        this.instructions = instructions;
        this.testSeriesType = testSeriesType;
        this.parentTestId = parentTestId;
        this.examId = examId;
        this.submitted = submitted;
    }

    /**
     * Shared getter pattern: getPatch gets this class, the key "a" and null for the parameter
     * types. If it returns null, or a patch whose callSuper() is true, the method falls through to
     * the field. Otherwise apply runs with this as target and an empty argument array, and
     * Conversions.longValue turns the returned object into the long result.
     */
    public final long getTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.testId;
    }

    /**
     * A patch result is cast straight to String, so a patch returning another type raises
     * ClassCastException here.
     */
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    /**
     * May return null, since the field is never checked.
     */
    public final Date getEndsOn() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.endsOn;
    }

    /**
     * Primitive result, so the patch value is unboxed through Conversions.booleanValue rather than
     * cast.
     */
    public final boolean isAttempted() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.attempted;
    }

    /**
     * Same hook pattern under key "e"; without a patch it returns the constructor's value, or
     * false if the mask constructor had bit 16 set.
     */
    public final boolean isBundleTest() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.bundleTest;
    }

    /**
     * Defaults to false when built through the mask constructor with bit 32.
     */
    public final boolean isFullTest() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.fullTest;
    }

    /**
     * Defaults to false when built with mask bit 64.
     */
    public final boolean isLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.locked;
    }

    /**
     * Defaults to false when built with mask bit 128.
     */
    public final boolean isSubTest() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.subTest;
    }

    /**
     * Defaults to 0 when built with mask bit 256.
     */
    public final int getMaxMarks() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.maxMarks;
    }

    /**
     * Boxed Long that may be null; the mask constructor never substitutes it.
     */
    public final Long getNextTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nextTestId;
    }

    /**
     * Defaults to false when built with mask bit 1024.
     */
    public final boolean isResultDeclared() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.resultDeclared;
    }

    /**
     * Returns the stored Date reference, which may be null.
     */
    public final Date getResultOn() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.resultOn;
    }

    /**
     * Returns the stored Date reference, which may be null.
     */
    public final Date getStartOn() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.startOn;
    }

    /**
     * Never null without a patch, because the constructor rejects a null status.
     */
    public final TestSeriesStatus getStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSeriesStatus) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.status;
    }

    /**
     * Unlike name, this string is not null-checked and may be null.
     */
    public final String getTestName() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testName;
    }

    /**
     * Returns the timeLimit field unchanged; nothing is computed from the dates. It is 0 when
     * built with mask bit 32768.
     */
    public final int getDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.timeLimit;
    }

    /**
     * Returns the totalQs field; it is 0 when built with mask bit 65536.
     */
    public final int getTotalQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalQs;
    }

    /**
     * Boxed Integer that may be null.
     */
    public final Integer getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.year;
    }

    /**
     * May be null; the constructor does not check it.
     */
    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesPath;
    }

    // Fills in the default value of every argument whose bit is set in defaultsMask.
    public OfflineTest(long testId, String name, Date endsOn, boolean attempted, boolean bundleTest, boolean fullTest, boolean locked, boolean subTest, int maxMarks, Long nextTestId, boolean resultDeclared, Date resultOn, Date startOn, TestSeriesStatus status, String testName, int timeLimit, int totalQs, Integer year, String testSeriesPath, Boolean enableTestMode, String instructions, TestSeriesType testSeriesType, Long parentTestId, long examId, boolean submitted, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each mask bit n tests parameter index n, counting from testId at 0. For example, mask
        // 33024 = 256 + 32768 replaces maxMarks and timeLimit with 0 and passes every other
        // argument through. Parameters whose bit is never tested, such as name or status, pass
        // through unchanged whatever the mask holds. Bit 524288 is the only one that yields true,
        // for enableTestMode.
        this(testId, name, endsOn, (defaultsMask & 8) != 0 ? false : attempted, (defaultsMask & 16) != 0 ? false : bundleTest, (defaultsMask & 32) != 0 ? false : fullTest, (defaultsMask & 64) != 0 ? false : locked, (defaultsMask & 128) != 0 ? false : subTest, (defaultsMask & 256) != 0 ? 0 : maxMarks, nextTestId, (defaultsMask & 1024) != 0 ? false : resultDeclared, resultOn, startOn, status, testName, (defaultsMask & 32768) != 0 ? 0 : timeLimit, (65536 & defaultsMask) != 0 ? 0 : totalQs, year, testSeriesPath, (524288 & defaultsMask) != 0 ? Boolean.valueOf(true) : enableTestMode, instructions, testSeriesType, parentTestId, examId, (defaultsMask & 16777216) != 0 ? false : submitted);
    }

    /**
     * Returns the enableTestMode field, which can be true, false or null.
     */
    public final Boolean getMarkingScheme() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.enableTestMode;
    }

    /**
     * Returns the instructions field, which the constructor guarantees is non-null.
     */
    public final String getLabelIds() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.instructions;
    }

    /**
     * Never null without a patch, because the constructor checks testSeriesType.
     */
    public final TestSeriesType getTestSeriesType() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (TestSeriesType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesType;
    }

    /**
     * May be null.
     */
    public final Long getParentTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.parentTestId;
    }

    /**
     * Same hook pattern, with Conversions.longValue unboxing a patch result.
     */
    public final long getExamId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.examId;
    }

    /**
     * Defaults to false when built with mask bit 16777216.
     */
    public final boolean isSubmitted() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.submitted;
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike the getters, the lookup passes Object.class as the parameter type, and the
        // argument array carries obj.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "equals", Object.class);
        if (patch != null) {
            // Here callSuper() true means Object.equals, which compares references only. A getter
            // in the same case returns its field instead.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // The same reference skips every field check and reaches the final return true.
        if (this != obj) {
            // instanceof is false for null and for other types, so both go straight to return
            // false.
            if (obj instanceof OfflineTest) {
                OfflineTest offlineTest = (OfflineTest) obj;
                // Primitive fields are compared with ==. Reference fields use Intrinsics.areEqual,
                // which treats two nulls as equal and otherwise calls equals on the first value.
                if (this.testId == offlineTest.testId) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, offlineTest.name)) {
                        // Dates match when Date.equals finds the same millisecond time, not the
                        // same object.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.endsOn, offlineTest.endsOn)) {
                            if (this.attempted == offlineTest.attempted) {
                                if (this.bundleTest == offlineTest.bundleTest) {
                                    if (this.fullTest == offlineTest.fullTest) {
                                        if (this.locked == offlineTest.locked) {
                                            if (this.subTest == offlineTest.subTest) {
                                                if (this.maxMarks == offlineTest.maxMarks) {
                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.nextTestId, offlineTest.nextTestId)) {
                                                        if (this.resultDeclared == offlineTest.resultDeclared) {
                                                            if (kotlin.jvm.internal.Intrinsics.areEqual(this.resultOn, offlineTest.resultOn)) {
                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(this.startOn, offlineTest.startOn)) {
                                                                    // status is compared with its own equals through
                                                                    // areEqual.
                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.status, offlineTest.status)) {
                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.testName, offlineTest.testName)) {
                                                                            if (this.timeLimit == offlineTest.timeLimit) {
                                                                                if (this.totalQs == offlineTest.totalQs) {
                                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.year, offlineTest.year)) {
                                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.testSeriesPath, offlineTest.testSeriesPath)) {
                                                                                            if (kotlin.jvm.internal.Intrinsics.areEqual(this.enableTestMode, offlineTest.enableTestMode)) {
                                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(this.instructions, offlineTest.instructions)) {
                                                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.testSeriesType, offlineTest.testSeriesType)) {
                                                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.parentTestId, offlineTest.parentTestId)) {
                                                                                                            // examId is compared near the end, so two records
                                                                                                            // that differ only in exam go through every earlier
                                                                                                            // check first.
                                                                                                            if (this.examId == offlineTest.examId) {
                                                                                                                // All 25 fields must match; any single mismatch
                                                                                                                // drops out of the nesting to the false return.
                                                                                                                if (this.submitted == offlineTest.submitted) {
                                                                                                                    return true;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first field that differs or when obj is not an OfflineTest.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // As in equals, a patch with callSuper() true gives Object's identity hash rather than a
        // field-based one.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Builds result as a base-31 polynomial over the fields in declaration order. Each long is
        // folded by XOR of its high and low halves. For testId 4294967297, the high half is 1 and
        // the low half is 1, so the fold gives 0.
        int result = ((((int) (this.testId ^ (this.testId >>> 32))) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        Date date = this.endsOn;
        // Primitive booleans add 1 or 0 rather than Boolean's own hash codes, and null references
        // add 0.
        result = ((((((result + (date != null ? date.hashCode() : 0)) * 31) + (this.attempted ? 1 : 0)) * 31) + (this.bundleTest ? 1 : 0)) * 31) + (this.fullTest ? 1 : 0);
        // Multiplying by 31 on every step overflows int freely; the wrap-around is harmless
        // because only consistency between equal objects matters.
        result = ((((((result * 31) + (this.locked ? 1 : 0)) * 31) + (this.subTest ? 1 : 0)) * 31) + this.maxMarks) * 31;
        Long nextId = this.nextTestId;
        // A null nextTestId and a nextTestId whose hash is 0 add the same amount, so collisions
        // are possible, but equals still tells them apart.
        result = (((result + (nextId != null ? nextId.hashCode() : 0)) * 31) + (this.resultDeclared ? 1 : 0)) * 31;
        date = this.resultOn;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        date = this.startOn;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        TestSeriesStatus testSeriesStatus = this.status;
        // A single expression mixes status, testName and timeLimit, keeping the same field order
        // as equals.
        result = ((((result + (testSeriesStatus != null ? testSeriesStatus.hashCode() : 0)) * 31) + (this.testName != null ? this.testName.hashCode() : 0)) * 31) + this.timeLimit;
        result = ((result * 31) + this.totalQs) * 31;
        Integer yearValue = this.year;
        result = (result + (yearValue != null ? yearValue.hashCode() : 0)) * 31;
        String seriesPath = this.testSeriesPath;
        result = (result + (seriesPath != null ? seriesPath.hashCode() : 0)) * 31;
        Boolean testMode = this.enableTestMode;
        // instructions is also guarded against null here, although the constructor already rejects
        // null for it.
        result = ((result + (testMode != null ? testMode.hashCode() : 0)) * 31) + (this.instructions != null ? this.instructions.hashCode() : 0);
        result = ((result * 31) + (this.testSeriesType != null ? this.testSeriesType.hashCode() : 0)) * 31;
        Long parentId = this.parentTestId;
        // The last terms fold examId like testId and add 1 or 0 for submitted, giving the final
        // hash.
        return ((((result + (parentId != null ? parentId.hashCode() : 0)) * 31) + ((int) (this.examId ^ (this.examId >>> 32)))) * 31) + (this.submitted ? 1 : 0);
    }

    @Override
    public String toString() {
        // Same three-way choice as equals: patch result, Object's default text, or the field
        // listing below.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Prints every field in declaration order, with nulls shown as "null" and Dates in
        // Date.toString form. Some labels differ from the field names: it opens with "Test(id="
        // and uses "is" prefixes for several flags.
        return "Test(id=" + this.testId + ", name=" + this.name + ", endsOn=" + this.endsOn + ", attempted=" + this.attempted + ", isBundleTest=" + this.bundleTest + ", isFullTest=" + this.fullTest + ", isLocked=" + this.locked + ", isSubTest=" + this.subTest + ", maxMarks=" + this.maxMarks + ", nextTestId=" + this.nextTestId + ", isResultDeclared=" + this.resultDeclared + ", resultOn=" + this.resultOn + ", startOn=" + this.startOn + ", status=" + this.status + ", testName=" + this.testName + ", timeLimit=" + this.timeLimit + ", totalQs=" + this.totalQs + ", year=" + this.year + ", testSeriesPath=" + this.testSeriesPath + ", enableTestMode=" + this.enableTestMode + ", instructions=" + this.instructions + ", testSeriesType=" + this.testSeriesType + ", parentTestId=" + this.parentTestId + ", examId=" + this.examId + ", isSubmitted=" + this.submitted + ")";
    }

    /**
     * Declares no fields or methods, so the shared instance is only an anchor object.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor, which is how the outer
         * class creates its single instance from outside the nested class.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
