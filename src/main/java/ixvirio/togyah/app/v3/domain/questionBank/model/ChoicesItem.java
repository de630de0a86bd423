/*
 * Holds one answer choice of a question, filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. Every public method first asks EvdezoCrashReporter
 * for a patch registered under its name and parameter types. When one exists and its callSuper()
 * is false, the patch's result replaces the method body. writeToParcel and
 * ChoicesItemCreator.createFromParcel must keep the same field order, and equals, hashCode and
 * toString cover the same six fields.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChoicesItem implements Parcelable {
    /**
     * Gson fills choiceId from either "choice_id" or "id" on input, and writes it back as
     * "choice_id".
     */
    @SerializedName(alternate = { "id" }, value = "choice_id")
    private final int choiceId;
    @SerializedName("choice")
    private final String choice;
    /**
     * image and isMarked are the only fields not declared final, and both take part in equals and
     * hashCode.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("is_marked")
    private boolean isMarked;
    @SerializedName("label")
    private final String label;
    @SerializedName("is_right")
    private final boolean isRight;
    /**
     * Android finds this creator through the static CREATOR field when it rebuilds instances from
     * a Parcel.
     */
    public static final Parcelable.Creator CREATOR;

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "equals", Object.class);
        // When a patch exists but asks for the super call, Object's identity comparison is used
        // instead of the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { other }).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof ChoicesItem) {
                ChoicesItem item = (ChoicesItem)other;
                // Strings are compared with null-tolerant equality, so two null labels match; ints
                // and booleans compare by value.
                if (Intrinsics.areEqual(this.label, item.label) && this.choiceId == item.choiceId && this.isRight == item.isRight && Intrinsics.areEqual(this.choice, item.choice) && Intrinsics.areEqual(this.image, item.image) && this.isMarked == item.isMarked) {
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
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "hashCode", null);
        // When a patch asks for the super call, Object's identity hash is returned instead of the
        // field-based one.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields with a multiplier of 31, in the same field order as equals; null
        // strings count as 0 and booleans as 1 or 0. Example: an empty label, choiceId 5, isRight
        // true and the other fields at their defaults give 5·31^4 + 31^3 = 4647396.
        int result = this.label != null ? this.label.hashCode() : 0;
        result = result * 31 + this.choiceId;
        result *= 31;
        result += this.isRight ? 1 : 0;
        result *= 31;
        result += this.choice != null ? this.choice.hashCode() : 0;
        result *= 31;
        result += this.image != null ? this.image.hashCode() : 0;
        result *= 31;
        result += this.isMarked ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "toString", null);
        if (patch != null) {
            return (String)(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        // choiceId is printed under the name "id".
        return "ChoicesItem(label=" + this.label + ", id=" + this.choiceId + ", isRight=" + this.isRight + ", choice=" + this.choice + ", image=" + this.image + ", isMarked=" + this.isMarked + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "writeToParcel", Parcel.class, int.class);
        // A patch that skips the super call replaces the whole write, so none of the fields below
        // are written.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel, new Integer(flags) }).toPatchJoinPoint());
            return;
        }
        // Booleans are written as the ints 1 or 0. The order label, choiceId, isRight, choice,
        // image, isMarked must match the reads in createFromParcel exactly, or values land in the
        // wrong fields.
        parcel.writeString(this.label);
        parcel.writeInt(this.choiceId);
        parcel.writeInt(this.isRight ? 1 : 0);
        parcel.writeString(this.choice);
        parcel.writeString(this.image);
        parcel.writeInt(this.isMarked ? 1 : 0);
    }

    public ChoicesItem(String label, int choiceId, boolean isRight, String choice, String image, boolean isMarked) {
        this.label = label;
        this.choiceId = choiceId;
        this.isRight = isRight;
        this.choice = choice;
        this.image = image;
        this.isMarked = isMarked;
    }

    // Each set bit in defaults replaces the matching argument with its default value
    public ChoicesItem(String label, int choiceId, boolean isRight, String choice, String image, boolean isMarked, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 9 sets bits 1 and 8, so label and choice become "" while the other
        // four arguments pass through unchanged.
        this((defaults & 1) != 0 ? "" : label,
                (defaults & 2) != 0 ? 0 : choiceId,
                (defaults & 4) != 0 ? false : isRight,
                (defaults & 8) != 0 ? "" : choice,
                (defaults & 16) != 0 ? (String)null : image,
                (defaults & 32) != 0 ? false : isMarked);
    }

    public ChoicesItem() {
        // 63 sets all six bits, so every field takes its default: "" for label and choice, 0 for
        // choiceId, false for both flags and null for image. The nulls passed here are ignored.
        this((String)null, 0, false, (String)null, (String)null, false, 63, (DefaultConstructorMarker)null);
    }

    static {
        CREATOR = new ChoicesItemCreator();
    }

    @EvdezoInclude
    public static final class ChoicesItemCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(ChoicesItemCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { parcel }).toPatchJoinPoint());
            }
            // Java evaluates arguments left to right, so the reads run in the order writeToParcel
            // wrote them; any nonzero int reads back as true.
            return new ChoicesItem(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(ChoicesItemCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { new Integer(size) }).toPatchJoinPoint());
            }
            // Returns an array of nulls of the requested size, which the Parcelable framework
            // fills.
            return new ChoicesItem[size];
        }
    }
}
