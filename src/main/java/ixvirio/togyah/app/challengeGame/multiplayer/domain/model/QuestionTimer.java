/*
 * Carries the timing values for one question and copies them across Android Parcels. Three values
 * are nullable Integers and maxTime is a primitive int. The masked constructor and the no-argument
 * constructor replace selected values with 0. writeToParcel writes each nullable value as a
 * presence flag followed by the value. The nested creator reads them back in the fixed order
 * remainingTime, readTime, animationTime, maxTime, which is also the constructor's parameter
 * order. equals, hashCode and toString use all four fields unless a patch intervenes.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionTimer implements Parcelable {

    /**
     * Gson maps these immutable fields from the JSON keys read_time, remaining_time, max_time and
     * animation_time.
     */
    @SerializedName("read_time")
    private final Integer readTime;
    @SerializedName("remaining_time")
    private final Integer remainingTime;
    @SerializedName("max_time")
    private final int maxTime;
    @SerializedName("animation_time")
    private final Integer animationTime;

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) new QuestionTimer.QuestionTimerCreator();

    /**
     * The parameter order differs from the field declaration order but matches the parcel layout.
     * Null Integers are stored as given.
     */
    public QuestionTimer(Integer remainingTime, Integer readTime, Integer animationTime, int maxTime) {
        this.remainingTime = remainingTime;
        this.readTime = readTime;
        this.animationTime = animationTime;
        this.maxTime = maxTime;
    }

    // Each set bit in mask replaces the matching argument with its default of 0.
    public QuestionTimer(Integer remainingTime, Integer readTime, Integer animationTime, int maxTime, int mask,
                         DefaultConstructorMarker marker) {
        // Bit 1 selects remainingTime, bit 2 readTime, bit 4 animationTime and bit 8 maxTime. For
        // example, mask 5 zeroes remainingTime and animationTime and keeps the passed readTime and
        // maxTime. The marker argument is never read.
        this((mask & 1) != 0 ? Integer.valueOf(0) : remainingTime,
                (mask & 2) != 0 ? Integer.valueOf(0) : readTime,
                (mask & 4) != 0 ? Integer.valueOf(0) : animationTime,
                (mask & 8) != 0 ? 0 : maxTime);
    }

    public QuestionTimer() {
        // Mask 15 is binary 1111, so all four bits are set. The null arguments are replaced, every
        // Integer field becomes 0 rather than null, and maxTime becomes 0.
        this(null, null, null, 0, 15, null);
    }

    public final Integer getTimeLeft() {
        // The three getters use the patch keys "a", "b" and "c" instead of their method names.
        // Without a replacing patch this returns remainingTime, which may be null.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.remainingTime;
    }

    public final Integer getResultDelay() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This returns animationTime, which may be null.
        return this.animationTime;
    }

    public final int getDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // maxTime is primitive, so this cannot return null. A patch result is unboxed through
        // Conversions.intValue.
        return this.maxTime;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "equals", Object.class);
        // A patch whose callSuper is true yields Object.equals, which compares identity and skips
        // the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionTimer) {
                QuestionTimer otherTimer = (QuestionTimer) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses Integer.equals,
                // so null and 0 count as different. maxTime is compared only after the three
                // nullable values match.
                if (Intrinsics.areEqual(this.remainingTime, otherTimer.remainingTime) && Intrinsics.areEqual(this.readTime, otherTimer.readTime) && Intrinsics.areEqual(this.animationTime, otherTimer.animationTime)) {
                    boolean sameMaxTime = this.maxTime == otherTimer.maxTime;
                    if (sameMaxTime) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // Deferring to super gives Object's identity hash, which is consistent with the
            // identity equals used in the same mode.
            return Conversions.intValue(super.hashCode());
        }
        Integer remaining = this.remainingTime;
        // The hash is ((h(remaining)*31 + h(read))*31 + h(animation))*31 + maxTime, where null
        // counts as 0 and int overflow wraps. For example, remaining 5, read null, animation 2 and
        // maxTime 10 give 155, then 4805, then 149017, and finally 149027.
        int result = (remaining != null ? remaining.hashCode() : 0) * 31;
        Integer read = this.readTime;
        result = (result + (read != null ? read.hashCode() : 0)) * 31;
        Integer animation = this.animationTime;
        return (result + (animation != null ? animation.hashCode() : 0)) * 31 + this.maxTime;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "QuestionTimer(remainingTime=" + this.remainingTime + ", readTime=" + this.readTime + ", animationTime=" + this.animationTime + ", maxTime=" + this.maxTime + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
            return;
        }
        // This check runs after the patch branch, so a replacing patch receives the parcel
        // unchecked.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Each nullable value is preceded by a presence flag.
        Integer value = this.remainingTime;
        // A present value takes two ints and a null takes one. For example, remainingTime 5,
        // readTime null, animationTime 2 and maxTime 10 write the ints 1, 5, 0, 1, 2, 10.
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        value = this.readTime;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        value = this.animationTime;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        // maxTime is a primitive and always has a value, so it is written last without a flag.
        parcel.writeInt(this.maxTime);
    }

    @EvdezoInclude
    public static final class QuestionTimerCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionTimerCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so each flag is read just before its value
            // and the four values come back in the order writeToParcel wrote them. A flag of 0
            // yields null rather than 0, so null stays distinct from 0 across the round trip. Any
            // nonzero flag counts as present.
            return new QuestionTimer(parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionTimerCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint());
            }
            // This returns a typed QuestionTimer array of the requested length, with every entry
            // null.
            return new QuestionTimer[size];
        }
    }
}
