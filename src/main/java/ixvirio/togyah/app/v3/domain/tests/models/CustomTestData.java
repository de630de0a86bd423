/*
 * Carries the list of subjects for a custom test and whether the test was attempted, with Gson
 * @SerializedName keys for JSON and Parcelable support for passing between Android components.
 * Both fields are final and may be null, and the parcel format keeps null apart from an empty list
 * or from false by writing a presence int before each value. DataCreator reads that format back in
 * the order writeToParcel writes it, handing each subject to CustomTestSubject's own CREATOR and
 * writeToParcel. Each method except the constructor first checks for an EvdezoCrashReporter patch
 * and runs it instead when the patch does not call super.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class CustomTestData implements Parcelable {
    @SerializedName("subjects")
    private final List<CustomTestSubject> subjects;
    @SerializedName("test_attempted")
    private final Boolean testAttempted;
    public static final Parcelable.Creator CREATOR = new DataCreator();

    @EvdezoInclude
    public static final class DataCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(DataCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A leading 0 marks a null list, else the size and the subjects follow
            ArrayList<CustomTestSubject> subjects;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                // The stored count sizes the list up front; a negative count would make the
                // ArrayList constructor throw IllegalArgumentException.
                subjects = new ArrayList<>(count);
                // Counts down to zero and reads one subject per pass: a count of 2 reads two
                // subjects, and a count of 0 reads none and leaves an empty, non-null list.
                for (; count != 0; count--) {
                    // Each subject consumes its own bytes, so this relies on CustomTestSubject's
                    // CREATOR reading exactly what its writeToParcel wrote; any mismatch shifts
                    // the testAttempted read that follows.
                    subjects.add((CustomTestSubject) CustomTestSubject.CREATOR.createFromParcel(parcel));
                }
            } else {
                subjects = null;
            }
            // Reads two ints, a presence flag and then the value as 1 or 0; the value is read only
            // when the flag is non-zero.
            Boolean testAttempted = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            return new CustomTestData(subjects, testAttempted);
        }

        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(DataCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            }
            // Every slot starts as null.
            return new CustomTestData[i];
        }
    }

    public final List<CustomTestSubject> getSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored reference itself, not a copy.
        return this.subjects;
    }

    public final Boolean getTestAttempted() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testAttempted;
    }

    public CustomTestData(List<CustomTestSubject> subjects, Boolean testAttempted) {
        this.subjects = subjects;
        this.testAttempted = testAttempted;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "equals", Object.class);
        if (patch != null) {
            // A deferring patch yields Object.equals, so only the same reference compares equal
            // and the field comparison below is skipped.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof CustomTestData) {
                CustomTestData customTestData = (CustomTestData) obj;
                // areEqual is null-safe and otherwise calls equals, so the two lists match when
                // they hold equal subjects in the same order.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.subjects, customTestData.subjects) && kotlin.jvm.internal.Intrinsics.areEqual(this.testAttempted, customTestData.testAttempted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        List<CustomTestSubject> list = this.subjects;
        // For example, a null list with testAttempted true gives 0*31 + Boolean.TRUE.hashCode() =
        // 1231, and an empty list with a null Boolean gives 1*31 + 0 = 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        return hashCode + (this.testAttempted != null ? this.testAttempted.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "CustomTestData(subjects=" + this.subjects + ", testAttempted=" + this.testAttempted + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestData.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(i)}).toPatchJoinPoint());
            return;
        }
        // Guards against a null parcel before anything is written.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<CustomTestSubject> subjects = this.subjects;
        if (subjects != null) {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many subjects to read.
            parcel.writeInt(subjects.size());
            for (CustomTestSubject subject : subjects) {
                // Flags are passed as 0; a null element in the list would throw
                // NullPointerException here.
                subject.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // For two subjects and testAttempted true, the ints run 1, 2, then the two subjects'
        // bytes, then 1, 1; with both fields null the parcel holds just 0, 0.
        Boolean bool = this.testAttempted;
        if (bool != null) {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
            return;
        }
        parcel.writeInt(0);
    }
}
