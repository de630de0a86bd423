/*
 * Immutable value that pairs a TestSeriesType with an int count, compared and hashed by both
 * fields. Each getter and each Object override first asks EvdezoCrashReporter for a patch: the
 * getters look up keys "a" and "b" with no parameter types, and the overrides use their own method
 * names. With no patch, the field-based logic runs. A patch that asks for the original makes
 * toString, hashCode and equals use Object's identity-based versions, and a patch that does not
 * supplies the result itself. Companion declares no members.
 */
package ixvirio.togyah.app.v3.data.offline.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestsItemModel {

    public static final Companion Companion = new Companion(null);

    /**
     * The constructor rejects null, so instances built through it always hold a type.
     */
    private final TestSeriesType testTypeId;
    /**
     * Stored as given with no range check, so zero and negative counts are kept too.
     */
    private final int testCount;

    public final TestSeriesType getTestTypeId() {
        // A registered Evdezo patch replaces the method body unless it asks for the original.
        Patch patch = EvdezoCrashReporter.getPatch(TestsItemModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (TestSeriesType)patch.apply(joinPoint);
        } else {
            return this.testTypeId;
        }
    }

    public final int getTestCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsItemModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            // The patch returns an object, which Conversions.intValue turns back into the
            // primitive.
            return Conversions.intValue(patch.apply(joinPoint));
        } else {
            return this.testCount;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsItemModel.class, "toString", null);
        // There are three outcomes: no patch gives the field-based text, a patch asking for the
        // original gives Object's class-and-hash text, and any other patch supplies the string.
        if (patch != null) {
            if (!patch.callSuper()) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[0];
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                return (String)patch.apply(joinPoint);
            } else {
                return super.toString();
            }
        } else {
            // For a count of 3 this yields "TestsItemModel(testTypeId=", then the type's toString,
            // then ", testCount=3)".
            return "TestsItemModel(testTypeId=" + this.testTypeId + ", testCount=" + this.testCount + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsItemModel.class, "hashCode", null);
        // Stands in for the type's hash when the type is null.
        int defaultHash = 0;
        if (patch != null) {
            if (!patch.callSuper()) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[0];
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                return Conversions.intValue(patch.apply(joinPoint));
            } else {
                return super.hashCode();
            }
        } else {
            TestSeriesType type = this.testTypeId;
            int typeHash;
            if (type != null) {
                typeHash = type.hashCode();
            } else {
                typeHash = defaultHash;
            }

            // A type hash of 10 and a count of 3 give 10*31+3 = 313, and int arithmetic wraps
            // silently on overflow.
            return typeHash * 31 + this.testCount;
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsItemModel.class, "equals", Object.class);
        if (patch != null) {
            boolean callSuper = patch.callSuper();
            boolean result;
            if (!callSuper) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[]{other};
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                result = Conversions.booleanValue(patch.apply(joinPoint));
            } else {
                // Object.equals means identity here, so two models with equal fields no longer
                // compare equal while such a patch is active.
                result = super.equals(other);
            }

            return result;
        } else if (this != other) {
            if (other instanceof TestsItemModel) {
                TestsItemModel model = (TestsItemModel)other;
                // Intrinsics.areEqual compares null-safely through equals, and matching on both
                // fields keeps equals consistent with hashCode.
                if (Intrinsics.areEqual(this.testTypeId, model.testTypeId) && this.testCount == model.testCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public TestsItemModel(TestSeriesType testTypeId, int testCount) {
        // Throws before any field is assigned, so a half-built instance never escapes.
        Intrinsics.checkParameterIsNotNull(testTypeId, "testTypeId");
        this.testTypeId = testTypeId;
        this.testCount = testCount;
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker it does not use and delegates to the private constructor, and the static
         * field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
