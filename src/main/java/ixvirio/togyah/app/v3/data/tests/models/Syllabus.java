/*
 * Holds one syllabus entry made of a key, a slug and a list of strings. Gson fills these from the
 * JSON names in the annotations, and Android can pass the object between components inside a
 * Parcel. Every method first asks EvdezoCrashReporter.getPatch for a patch registered under its
 * own name and parameter types. When a patch exists and its callSuper() is false, the result of
 * apply replaces the method body; otherwise the plain body runs. A Parcel carries no field names,
 * so writeToParcel and SyllabusCreator.createFromParcel must keep the same field order.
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

import java.util.List;

@EvdezoInclude
public final class Syllabus implements Parcelable {
    /**
     * The Android framework looks up this raw-typed creator by the exact field name CREATOR when
     * it rebuilds single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SyllabusCreator();
    @SerializedName("key")
    private final String key;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("values")
    private final List<String> values;

    /**
     * Stores the arguments as given, with no null checks and no copy of the list. Any field may
     * therefore be null, and equals, hashCode, toString and writeToParcel each handle that case.
     */
    public Syllabus(String key, String slug, List<String> values) {
        this.key = key;
        this.slug = slug;
        this.values = values;
    }

    public String toString() {
        // When a patch exists, callSuper() chooses between the patch's own string and
        // Object.toString, so the field listing below runs only when no patch is registered.
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "toString", (Class<?>[]) null);
        if (patch != null) {
            return !patch.callSuper()
                    ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // Produces text such as Syllabus(key=k1, slug=s1, values=[a, b]), and a null field
            // prints as null.
            builder.append("Syllabus(key=").append(this.key).append(", slug=").append(this.slug).append(", values=").append(this.values).append(")");
            return builder.toString();
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "hashCode", (Class<?>[]) null);
        if (patch != null) {
            // A patch that defers to super yields Object's identity hash rather than the
            // field-based hash below.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.hashCode());
        } else {
            int result = 0;
            // Folds the three field hashes with multiplier 31, counting null as 0, so the result
            // is key*961 + slug*31 + values in int arithmetic that wraps on overflow. For example,
            // field hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
            result = (result * 31 + (this.key != null ? this.key.hashCode() : 0)) * 31;
            result = (result + (this.slug != null ? this.slug.hashCode() : 0)) * 31;
            List<String> values = this.values;
            return result + (values != null ? values.hashCode() : 0);
        }
    }

    public boolean equals(Object obj) {
        // The lookup passes Object.class as the only parameter type so that it matches the
        // equals(Object) signature.
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint())
                    : super.equals(obj));
        } else {
            // The same reference returns true at once. Otherwise obj must be a Syllabus, which
            // null never is, and all three field pairs must pass Intrinsics.areEqual.
            if (this != obj) {
                if (obj instanceof Syllabus) {
                    Syllabus other = (Syllabus) obj;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.key, other.key) && kotlin.jvm.internal.Intrinsics.areEqual(this.slug, other.slug) && kotlin.jvm.internal.Intrinsics.areEqual(this.values, other.values)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getKey() {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "a", (Class<?>[]) null);
        // Returns key, or the patch result cast to String when a patch exists whose callSuper() is
        // false.
        return (String) ((patch == null || patch.callSuper()) ? this.key
                : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint()));
    }

    public final String getSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "b", (Class<?>[]) null);
        // Returns slug under the same rule as a().
        return (String) ((patch == null || patch.callSuper()) ? this.slug
                : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint()));
    }

    public final List<String> getValues() {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "c", (Class<?>[]) null);
        // Returns the stored values list itself, or whatever list a non-deferring patch supplies.
        return (List) ((patch == null || patch.callSuper()) ? this.values
                : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint()));
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "describeContents", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 declares that the written contents hold no special objects such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
        } else {
            // Intrinsics.checkParameterIsNotNull receives the parcel and its parameter name before anything is written. In
            // the plain path, flags is never read.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.key);
            parcel.writeString(this.slug);
            // writeStringList also accepts a null list, which createStringArrayList reads back as
            // null.
            parcel.writeStringList(this.values);
        }
    }

    /**
     * Rebuilds Syllabus objects for the CREATOR field above and applies the same patch check to
     * each of its own methods.
     */
    @EvdezoInclude
    public static final class SyllabusCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(SyllabusCreator.class, "createFromParcel", new Class[]{Parcel.class});
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
                // Reads key, slug and values in the order writeToParcel wrote them; any other
                // order would put the slug string into key.
                return new Syllabus(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
            }
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(SyllabusCreator.class, "newArray", new Class[]{Integer.TYPE});
            // Returns a Syllabus array of the requested length with every slot null, unless a
            // patch supplies its own array.
            return (patch == null || patch.callSuper()) ? new Syllabus[size]
                    : (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
        }
    }
}
