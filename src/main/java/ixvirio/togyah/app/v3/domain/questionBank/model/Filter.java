/*
 * Filter group of a question bank with a type, a title, multi-select and group-disable flags and a
 * list of FilterOption, filled by Gson from JSON and passed between Android components as a
 * Parcelable. clone returns deepCopy's result, a new Filter whose list holds a copy of each
 * option. The parcel layout is type, title, both flags as ints, then a presence int, a count and
 * each option's own parcel form; Creator2 reads it back in that order through
 * FilterOption.CREATOR. Getters and deepCopy are patched under the single-letter keys a to e,
 * while clone, describeContents and writeToParcel use their own names.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// Each method first asks Evdezo for a runtime patch that may replace its body;
// patches are looked up by method name, so the short method names must stay.
@io.evdezo.pebbletracesdk.annotations.EvdezoInclude
public final class Filter implements Parcelable, Cloneable {
    /**
     * No no-argument constructor exists, so Gson allocates instances without running the
     * constructor and its null checks, and type or title may still end up null when read from
     * JSON.
     */
    @SerializedName("type")
    private final String type;
    @SerializedName("title")
    private final String title;
    @SerializedName("is_multi_select")
    private final boolean isMultiSelect;
    @SerializedName("allow_group_disable")
    private final boolean allowGroupDisable;
    /**
     * The only non-final field; it may be null, and getOptions hands out this very list, so
     * callers that change it change this Filter.
     */
    @SerializedName("options")
    private ArrayList<FilterOption> options;

    /**
     * type and title must be non-null, while options may be null and is stored as passed, without
     * copying.
     */
    public Filter(String type, String title, boolean isMultiSelect, boolean allowGroupDisable, ArrayList<FilterOption> options) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        this.type = type;
        this.title = title;
        this.isMultiSelect = isMultiSelect;
        this.allowGroupDisable = allowGroupDisable;
        this.options = options;
    }

    /**
     * Any throwable, including the CloneNotSupportedException that deepCopy() declares, leaves through
     * rethrow unchanged even though clone declares nothing.
     */
    public Object clone() {
        try {
            io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "clone", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    Object[] arguments = new Object[0];
                    io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                    Object result = patch.apply(joinPoint);
                    return result;
                }
                // The super path is Object.clone, which succeeds because Filter implements
                // Cloneable but gives a shallow copy sharing the same options list, unlike
                // deepCopy.
                return super.clone();
            }
            // Without a patch, clone is the deep copy, so a Filter with null options makes clone
            // throw as well.
            return deepCopy();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final String getType() {
        // The patch key is "b", not the method name, so the lookup keys and method names are
        // independent.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.type;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        return (String) patch.apply(joinPoint);
    }

    public final String getTitle() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.title;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        return (String) patch.apply(joinPoint);
    }

    public final boolean isMultiSelect() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.isMultiSelect;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        Object result = patch.apply(joinPoint);
        // The patch result is an Object, converted back to a primitive boolean by
        // Conversions.booleanValue.
        return io.evdezo.pebbletracesdk.codepatch.Conversions.booleanValue(result);
    }

    public final ArrayList<FilterOption> getOptions() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.options;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        return (ArrayList) patch.apply(joinPoint);
    }

    // Deep copy: every option is copied as well.
    public Filter deepCopy() throws CloneNotSupportedException {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Builds a fresh list so the copy never shares the original's list, and keeps option
            // order.
            ArrayList copies = new ArrayList();
            ArrayList<FilterOption> options = this.options;
            if (options != null) {
                for (FilterOption filterOption : options) {
                    // A null element in the list would throw a NullPointerException at this call.
                    copies.add(filterOption.copy());
                }
                return new Filter(this.type, this.title, this.isMultiSelect, this.allowGroupDisable, copies);
            }
            // A Filter whose options are null cannot be copied: this throws a
            // NullPointerException, which clone passes on unchanged through rethrow.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            // Never reached, since throwNpe always throws; it only lets the method compile without
            // a return.
            throw null;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        return (Filter) patch.apply(joinPoint);
    }

    public int describeContents() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "describeContents", null);
        if (patch == null || patch.callSuper()) {
            return 0;
        }
        Object[] arguments = new Object[0];
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        Object result = patch.apply(joinPoint);
        return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(result);
    }

    public void writeToParcel(Parcel parcel, int i) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.type);
            parcel.writeString(this.title);
            // Booleans are written as ints 1 or 0, read back as "not zero".
            parcel.writeInt(this.isMultiSelect ? 1 : 0);
            parcel.writeInt(this.allowGroupDisable ? 1 : 0);
            ArrayList<FilterOption> options = this.options;
            if (options != null) {
                // Example: two options are written as 1, 2, then the first option's fields, then
                // the second's; null is a single 0 and an empty list is 1 then 0, so null and
                // empty stay distinct after a round trip.
                parcel.writeInt(1);
                parcel.writeInt(options.size());
                for (FilterOption option : options) {
                    // Each option writes itself with flags 0, and FilterOption.CREATOR must
                    // consume exactly the bytes written here.
                    option.writeToParcel(parcel, 0);
                }
                return;
            }
            parcel.writeInt(0);
            return;
        }
        // Arguments are boxed into an Object array in parameter order for the patch.
        Object[] arguments = new Object[2];
        arguments[0] = parcel;
        arguments[1] = new Integer(i);
        io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
        patch.apply(joinPoint);
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th) so the compiler
        // sees the path end.
        throw (T) th;
    }

    @io.evdezo.pebbletracesdk.annotations.EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.Creator2.class, "createFromParcel", Parcel.class);
            if (patch == null || patch.callSuper()) {
                // Rejects a null parcel before reading.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
                String type = parcel.readString();
                String title = parcel.readString();
                boolean isMultiSelect = parcel.readInt() != 0;
                boolean allowGroupDisable = parcel.readInt() != 0;
                ArrayList options = null;
                if (parcel.readInt() != 0) {
                    // The count from the parcel also sizes the list; a negative count would make
                    // the ArrayList constructor throw IllegalArgumentException.
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    while (true) {
                        int remaining = readInt;
                        readInt = remaining - 1;
                        // The test uses the count before decrementing, so the loop adds exactly
                        // count items: for 2 it checks 2 and 1, adding an option each time, and
                        // stops at 0.
                        if (remaining == 0) {
                            break;
                        }
                        list.add(FilterOption.CREATOR.createFromParcel(parcel));
                    }
                    // When the presence flag was 0, options stays null, matching a Filter written
                    // with null options.
                    options = list;
                }
                // The constructor's null checks run here, so a parcel holding a null type or title
                // fails to read.
                return new Filter(type, title, isMultiSelect, allowGroupDisable, options);
            }
            Object[] arguments = new Object[1];
            arguments[0] = parcel;
            io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
            return patch.apply(joinPoint);
        }

        public final Object[] newArray(int size) {
            io.evdezo.pebbletracesdk.codepatch.patch.Patch patch = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(Filter.Creator2.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = new Object[1];
                arguments[0] = new Integer(size);
                io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint joinPoint = new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint();
                return (Object[]) patch.apply(joinPoint);
            }
            // Returns an array of nulls of the requested size, for the Parcelable machinery to
            // fill.
            return new Filter[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
}
