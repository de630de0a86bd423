/*
 * Holds three integer statistics read from JSON keys: attempted, avgScore and improvement. It
 * provides value equality, a field-based hash and a string form, and flattens to an Android Parcel
 * as three ints. Each method first checks EvdezoCrashReporter.getPatch and uses the patch's result
 * when one exists and callSuper() is false. StatsCreator rebuilds instances by reading the ints
 * back in the order writeToParcel writes them.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Stats implements Parcelable {
    /**
     * The framework finds this creator under the name CREATOR when it unparcels Stats.
     */
    public static final Parcelable.Creator CREATOR = (Creator) (new StatsCreator());
    @SerializedName("attempted")
    private final int attempted;
    @SerializedName("avg_score")
    private final int avgScore;
    @SerializedName("improvement")
    private final int improvement;

    /**
     * All three fields are primitive ints, so no null cases arise anywhere in this class.
     */
    public Stats(int attempted, int avgScore, int improvement) {
        this.attempted = attempted;
        this.avgScore = avgScore;
        this.improvement = improvement;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "equals", Object.class);
        // Any patch found takes over here. When callSuper() is true, Object.equals compares
        // identity instead of the three fields.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof Stats) {
                Stats stats = (Stats) other;
                // Two Stats are equal only when all three ints match.
                return this.attempted == stats.attempted && this.avgScore == stats.avgScore && this.improvement == stats.improvement;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // When callSuper() is true, the identity hash from Object.hashCode is used instead of
            // the field fold.
            return Conversions.intValue(super.hashCode());
        }
        int attempted = this.attempted;
        // Folds the ints with multiplier 31. Example: attempted 10, avgScore 70 and improvement 5
        // give (10×31+70)×31+5 = 11785. Large values wrap as ordinary int overflow.
        return (attempted * 31 + this.avgScore) * 31 + this.improvement;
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
        return "Stats(attempted=" + this.attempted + ", avgScore=" + this.avgScore + ", improvement=" + this.improvement + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(Stats.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // No presence flags are written since ints cannot be null. The order attempted, avgScore,
        // improvement must match the reads in createFromParcel.
        parcel.writeInt(this.attempted);
        parcel.writeInt(this.avgScore);
        parcel.writeInt(this.improvement);
    }

    @EvdezoInclude
    public static final class StatsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(StatsCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments evaluate left to right, so the three readInt calls fill attempted,
            // avgScore and improvement in the order they were written.
            return (Object)(new Stats(in.readInt(), in.readInt(), in.readInt()));
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(StatsCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns a typed Stats[] so that casts to that array type succeed.
            return (Object[] )(new Stats[size]);
        }
    }
}
