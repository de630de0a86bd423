/*
 * Holds two nullable attempt counters, correct attempts and unique user attempts, read through the
 * annotated JSON keys and carried between Android components as a Parcel. writeToParcel and
 * StatsCreator.createFromParcel share one layout: a presence flag then a value for each counter,
 * in the same order. Every method asks the crash reporter's patch registry first and falls back to
 * its own body only when no patch replaces it. The no-argument constructor routes through the mask
 * constructor, so a default instance holds 0 for both counters rather than null.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Stats implements Parcelable {
    @SerializedName("correct_attempts")
    private final Integer correctAttempts;
    @SerializedName("unique_user_attempts")
    private final Integer uniqueUserAttempts;
    /**
     * Android's Parcelable contract finds this static CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new StatsCreator();

    /**
     * Stores both values as given, with no checks. Null is allowed and is kept through equals,
     * hashCode, toString and the parcel round trip.
     */
    public Stats(final Integer correctAttempts, final Integer uniqueUserAttempts) {
        this.correctAttempts = correctAttempts;
        this.uniqueUserAttempts = uniqueUserAttempts;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with 0.
    public Stats(Integer correctAttempts, Integer uniqueUserAttempts, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 0 (1) replaces correctAttempts and bit 1 (2) replaces uniqueUserAttempts with a
        // boxed 0, not null. For example, mask 2 keeps the first argument and zeroes the second.
        this((mask & 1) != 0 ? Integer.valueOf(0) : correctAttempts,
                (mask & 2) != 0 ? Integer.valueOf(0) : uniqueUserAttempts);
    }

    public Stats() {
        // Mask 3 sets both bits, so both nulls passed here become 0.
        this((Integer) null, (Integer) null, 3, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "equals", Object.class);
        if (patch != null) {
            // With a patch present, either the patch's result is unboxed to boolean, or callSuper
            // falls back to Object.equals, which compares identity only.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof Stats) {
                Stats stats = (Stats) other;
                // Intrinsics.areEqual treats two nulls as equal. So Stats(null, null) equals
                // another Stats(null, null), but not the default Stats(), whose counters are 0.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.correctAttempts, stats.correctAttempts) && kotlin.jvm.internal.Intrinsics.areEqual(this.uniqueUserAttempts, stats.uniqueUserAttempts)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Integer value = this.correctAttempts;
        // An Integer's hash is its own value, so correctAttempts 3 and uniqueUserAttempts 5 give
        // 3×31 + 5 = 98. A null counter contributes 0, so (null, 5) and (0, 5) share the hash 5
        // while staying unequal.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.uniqueUserAttempts;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // A null counter prints as "null" through string concatenation.
        return "Stats(correctAttempts=" + this.correctAttempts + ", uniqueUserAttempts=" + this.uniqueUserAttempts + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags value is boxed into the join point's argument array so the patch receives both
        // parameters.
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // The parcel must be non-null; this check throws before anything is written.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Integer value = this.correctAttempts;
        // Each counter is written as 1 and its value, or a single 0 when null. For example, the
        // default Stats() writes 1, 0, 1, 0 and Stats(null, 7) writes 0, 1, 7.
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        } else {
            parcel.writeInt(0);
        }

        value = this.uniqueUserAttempts;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        } else {
            parcel.writeInt(0);
        }
    }

    @EvdezoInclude
    public static final class StatsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(StatsCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // "in" only labels the exception thrown when parcel is null.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the first flag/value pair fills
            // correctAttempts and the second fills uniqueUserAttempts, matching the write order.
            // The stream 0, 1, 7 rebuilds Stats(null, 7).
            return new Stats(parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(StatsCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns an array of nulls of the requested length, typed as Stats[].
            return new Stats[size];
        }
    }
}
