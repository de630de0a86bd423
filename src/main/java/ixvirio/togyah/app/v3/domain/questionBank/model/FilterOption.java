/*
 * Holds one selectable filter choice: a key, a display label, a count and a selected flag. The
 * first three are fixed at construction and bound to the JSON fields "key", "label" and "count"
 * through Gson annotations. The selected flag can change: d() reads it and a(boolean) sets it. copy()
 * and clone() make a separate instance, so one copy's selection can be changed without touching
 * another's. Instances travel as Android parcels: writeToParcel writes the fields and the nested
 * creator rebuilds them in the same order. Every public method first asks EvdezoCrashReporter for
 * a patch, and runs that patch in place of its own body when one is registered and does not
 * request the super call.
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
public final class FilterOption implements Parcelable, Cloneable {
    /**
     * Android finds the unparcelling factory through a public static field named CREATOR, so this
     * field must keep that name and those modifiers.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    @SerializedName("key")
    private final String key;
    @SerializedName("label")
    private final String label;
    @SerializedName("count")
    private final int count;

    public final String getKey() {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.key;
    }

    public final String getLabel() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.label;
    }


    /**
     * selected is the only non-final field. It is set by the constructor, by a(boolean) and by the
     * parcel creator.
     */
    private boolean selected;
    public FilterOption(String key, String label, int count, boolean selected) {
        // Both String arguments go to Intrinsics.checkParameterIsNotNull together with their parameter names before
        // anything is stored. count and selected are stored exactly as given.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(label, "label");
        this.key = key;


        this.label = label;
        this.count = count;
        this.selected = selected;
    }

    public final boolean isSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.selected;
    }

    /**
     * The selection changes in place, so every holder of this same instance sees the change. Take
     * a copy with copy() first when the change must stay local.
     */
    public final void setSelected(boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selected)})
                    .toPatchJoinPoint());
            return;
        }
        this.selected = selected;
    }

    /**
     * Builds a new instance from the current values of all four fields, so the copy starts with
     * the present selected state. The two String references are shared with the original. The
     * declared CloneNotSupportedException is never thrown by the unpatched body.
     */
    public FilterOption copy() throws CloneNotSupportedException {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (FilterOption) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new FilterOption(this.key, this.label, this.count, this.selected);
    }


    @Override
    public Object clone() {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "clone", null);
            // When a patch is registered and requests the super call, Object.clone makes a
            // field-by-field copy; implementing Cloneable is what allows that. When no patch is
            // registered, the copy comes from copy().
            if (patch != null) {
                return !patch.callSuper()
                        ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()) : super.clone();
            }
            return this.copy();
        } catch (Throwable throwable) {
            // copy() declares a checked exception and the patch call can throw anything, while
            // clone() declares nothing. rethrow passes the original throwable on unchanged,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterOption.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order is key, label, count, selected, and createFromParcel must read in the
        // same order. Changing only one side shifts every field after the change.
        parcel.writeString(this.key);
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
        // The boolean is written as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written: two readString calls for key and label, one readInt for count, then one
            // readInt for selected, where any non-zero value means true (1 gives true, 0 gives
            // false).
            return new FilterOption(in.readString(), in.readString(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Allocates the array only. Its slots stay null until filled.
            return new FilterOption[size];
        }
    }
}
