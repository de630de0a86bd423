/*
 * Holds one answer choice as an immutable set of five nullable values, mapped from JSON keys by
 * Gson and sent between Android components as a Parcelable. writeToParcel and
 * ChoiceCreator.createFromParcel share one wire order: string, flag plus long, string, flag plus
 * int-coded boolean, string. Changing either side means changing both. equals and hashCode compare
 * all five fields and treat two nulls as equal. When a patch exists but asks for the super call,
 * equals, hashCode and toString use Object's identity versions, while the other methods run their
 * normal body.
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

// Each method first asks Evdezo for a runtime patch and delegates to it when one is present.
@EvdezoInclude
public final class Choice implements Parcelable {
    /**
     * Android finds this field by the name CREATOR to rebuild instances. Because the type is raw,
     * createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new ChoiceCreator();
    /**
     * Each JSON key differs from its field name, so SerializedName does the mapping. Every field
     * is a reference type and may be null, which is why the parcel code writes presence flags for
     * the Long and Boolean.
     */
    @SerializedName("choice")
    private final String choiceText;
    @SerializedName("id")
    private final Long choiceId;
    @SerializedName("label")
    private final String label;
    @SerializedName("marked")
    private final Boolean marked;

    @SerializedName("image")
    private final String image;

    /**
     * Stores the arguments as given, with no null checks and no patch lookup.
     */
    public Choice(String choiceText, Long choiceId, String label, Boolean marked, String image) {
        this.choiceText = choiceText;
        this.choiceId = choiceId;
        this.label = label;
        this.marked = marked;
        this.image = image;
    }

    public final String getChoiceText() {
        // The lookup is keyed by class, a method key and the parameter types, with null meaning no
        // parameters. The patch result is cast to String, so a patch returning another type throws
        // ClassCastException.
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        return this.choiceText;
    }

    public final Long getChoiceId() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // May return null when the source had no id.
        return this.choiceId;
    }

    public final String getLabel() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        return this.label;
    }

    public final Boolean getMarked() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        return this.marked;
    }

    public final String getImage() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        return this.image;
    }


    /**
     * Conversions.intValue unboxes the patch result. Without a patch the answer is 0, meaning the
     * parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        }
        return 0;
    }

    @EvdezoInclude
    public static final class ChoiceCreator implements Parcelable.Creator {
        /**
         * Must read fields in exactly the order writeToParcel writes them, or every later value is
         * shifted.
         */
        public Object createFromParcel(Parcel in) {
            Choice choice;

            // Parcel.class is passed as the parameter type so the lookup matches this one-argument
            // method.
            Patch patch = EvdezoCrashReporter.getPatch(ChoiceCreator.class, "createFromParcel", Parcel.class);

            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{in})
                        .toPatchJoinPoint());
            }

            // Stops on a null parcel before any read takes place.
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads follow the write order. For
            // example, the int sequence 1 then 0 for marked gives false, while a single 0 gives
            // null and consumes no boolean value.
            choice = new Choice(in.readString(), in.readInt() != 0 ? in.readLong() : null, in.readString(), in.readInt() != 0 ? in.readInt() != 0 : null, in.readString());
            return choice;
        }

        public Object[] newArray(int size) {
            // Integer.TYPE is int.class, matching the primitive parameter. The size is boxed when
            // placed in the argument array.
            Patch patch = EvdezoCrashReporter.getPatch(ChoiceCreator.class, "newArray", Integer.TYPE);

            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{size})
                        .toPatchJoinPoint());
            }
            // The new array's elements are all null. Its runtime type is Choice[], even though the
            // declared return type is Object[].
            return new Choice[size];
        }


    }

    public boolean equals(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "equals", Object.class);
        // Unlike the getters, a patch whose callSuper is true leads to Object.equals, so equality
        // becomes identity rather than field comparison.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{object})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(object)));
        }

        if (this == object) {
            return true;
        } else if (!(object instanceof ixvirio.togyah.app.v3.data.tests.models.Choice)) {
            return false;
        } else {
            ixvirio.togyah.app.v3.data.tests.models.Choice other = (ixvirio.togyah.app.v3.data.tests.models.Choice) object;
            // Intrinsics.areEqual is null-safe: two nulls are equal, and one null never equals a
            // non-null value.
            if (!Intrinsics.areEqual(this.choiceText, other.choiceText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.choiceId, other.choiceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.marked, other.marked)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.image, other.image);
            }
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "hashCode", null);
        int result;

        // This mirrors equals: with callSuper true the identity hash is used, so the two methods
        // stay consistent.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }

        String text = this.choiceText;
        int result1;
        if (text != null) {
            result1 = text.hashCode();
        } else {
            result1 = 0;
        }

        // The standard multiply-by-31 chain, with null contributing 0. For example, if only marked
        // is true: 0, then 0, then 0, then (0+1231)*31 = 38161, and adding a null image's 0 gives
        // 38161.
        result = result1 * 31;
        Long id = this.choiceId;
        int result2;
        if (id != null) {
            result2 = id.hashCode();
        } else {
            result2 = 0;
        }

        result = (result + result2) * 31;
        text = this.label;
        int result3;
        if (text != null) {
            result3 = text.hashCode();
        } else {
            result3 = 0;
        }

        result = (result + result3) * 31;
        Boolean isMarked = this.marked;
        int result4;
        if (isMarked != null) {
            result4 = isMarked.hashCode();
        } else {
            result4 = 0;
        }

        result = (result + result4) * 31;
        String imageValue = this.image;
        int result5;
        if (imageValue != null) {
            result5 = imageValue.hashCode();
        } else {
            result5 = 0;
        }

        // Intermediate products may overflow and wrap, which is acceptable for a hash. Equal
        // objects still get equal results.
        return result + result5;
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "toString", null);

        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
            }
            // With a patch present and callSuper true, the output becomes Object's class-and-hash
            // form instead of the field listing.
            return super.toString();
        }

        // Nulls print as "null" through string concatenation. The printed names follow the JSON
        // keys, not the field names.
        return "Choice(choice=" + this.choiceText + ", id=" + this.choiceId + ", label=" + this.label + ", marked=" + this.marked + ", image=" + this.image + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The patch is looked up by the Parcel and primitive int parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(Choice.class, "writeToParcel", Parcel.class, Integer.TYPE);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parcel, flags})
                    .toPatchJoinPoint());
            // Returning here skips the normal writing, so the patch alone decides what the parcel
            // receives. Its return value is ignored.
            return;
        }

        // Checks the parcel for null before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.choiceText);
        Long id = this.choiceId;
        // A presence flag comes before the value so the reader can tell null apart from a real
        // value. A non-null id costs an int plus a long.
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.label);
        Boolean isMarked = this.marked;
        if (isMarked != null) {
            parcel.writeInt(1);
            // The boolean is stored as int 1 or 0 and read back with readInt() != 0.
            parcel.writeInt(isMarked ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // The image is written last and must stay last to match the final readString in
        // createFromParcel.
        parcel.writeString(this.image);
    }

}
