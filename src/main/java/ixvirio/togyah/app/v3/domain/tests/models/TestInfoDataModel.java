/*
 * Carries a test's path, id and series type as an immutable Parcelable. writeToParcel writes them
 * as String, long and int, and Creator2.createFromParcel reads them back in that order straight
 * into the constructor. Each method first asks EvdezoCrashReporter for a patch keyed by this class
 * or by Creator2, a short name and parameter types. It returns the patch's apply() result when one
 * is found and callSuper() is false. In equals, hashCode and toString, a found patch with
 * callSuper() true makes them return Object's own result instead of the field-based one.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Parcelable value naming one test by path, id and series type. Each method can be replaced by a
 * EvdezoCrashReporter patch when one is found and its callSuper() is false.
 */
@EvdezoInclude
public final class TestInfoDataModel implements Parcelable {
    /**
     * Android finds the factory that rebuilds instances from a Parcel through this static field
     * named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    /**
     * All three fields are final and are assigned only in the constructor.
     */
    private final String testPath;
    private final long testId;
    private final int testSeriesType;

    /** Returns the test path. */
    public final String getTestPath() {
        // The getters use "a", "b" and "c" as patch keys, the same letters TestExamDetails uses.
        // The class argument passed to getPatch is what differs.
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testPath;
    }

    /** Returns the test id. */
    public final long getTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.longValue turns the patch's Object result into the long return.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.testId;
    }

    /** Returns the test series type. */
    public final int getTestSeriesType() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.testSeriesType;
    }

    public TestInfoDataModel(String testPath, long testId, int testSeriesType) {
        super();
        // A null testPath throws here, so a parcel whose string reads back null fails inside
        // createFromParcel.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testPath, "testPath");
        this.testPath = testPath;
        this.testId = testId;
        this.testSeriesType = testSeriesType;
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the reads happen as readString, readLong,
            // readInt. That matches writeToParcel's order; reordering these arguments would
            // misread the parcel.
            return new TestInfoDataModel(parcel.readString(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // This returns a typed array of the requested size with all elements null.
            return new TestInfoDataModel[size];
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Zero reports that no special objects, such as file descriptors, are in the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "equals", Object.class);
        if (patch != null) {
            // A found patch always answers here. It returns its apply() result when callSuper() is
            // false; otherwise it returns Object.equals, which compares identity.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if(this != o) {
            boolean result;
            check: {
                if(o instanceof TestInfoDataModel) {
                    TestInfoDataModel other = (TestInfoDataModel)o;
                    // Two instances match when their paths are equal under the null-safe
                    // Intrinsics.areEqual and their ids and series types are identical.
                    if(kotlin.jvm.internal.Intrinsics.areEqual((Object) this.testPath, (Object) other.testPath) && this.testId == other.testId && this.testSeriesType == other.testSeriesType) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String testPath = this.testPath;
            // A null path would contribute 0 here, although the constructor never lets one in.
            int result = (testPath != null?testPath.hashCode():0) * 31;
            long testId = this.testId;
            // The xor folds testId's high 32 bits into its low ones before the int cast. Example:
            // with a null path, testId 5 and series type 2, the result is 0, then (0 + 5) * 31 + 2
            // = 157.
            return (result + (int)(testId ^ testId >>> 32)) * 31 + this.testSeriesType;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "toString", null);
        if(patch != null) {
            String result;
            if(!patch.callSuper()) {
                result = (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                // With callSuper() true, Object's default string is returned instead of the field
                // listing.
                result = super.toString();
            }

            return result;
        }

        return "TestInfoDataModel(testPath=" + this.testPath + ", testId=" + this.testId + ", testSeriesType=" + this.testSeriesType + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInfoDataModel.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order of String, long, int must stay in step with the argument order in
        // createFromParcel.
        parcel.writeString(this.testPath);
        parcel.writeLong(this.testId);
        parcel.writeInt(this.testSeriesType);
    }
}
