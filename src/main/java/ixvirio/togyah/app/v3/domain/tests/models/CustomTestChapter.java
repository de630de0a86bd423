/*
 * Holds one chapter of a custom test, with field names for JSON given by Gson's @SerializedName
 * keys, and passes it between Android components as a Parcelable. ChapterCreator rebuilds an
 * instance by reading the parcel in the same order writeToParcel fills it, so the two must change
 * together. After construction only selected has a setter, and equals, hashCode and toString use
 * all six fields. Each method except the constructor first looks up an EvdezoCrashReporter patch
 * by class, lookup name and argument types, and runs that patch in place of the body when it does
 * not call super.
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

@EvdezoInclude
public final class CustomTestChapter implements Parcelable {
    @SerializedName("slug")
    private final String slug;
    /**
     * Boxed so it can be absent; the parcel carries it behind a presence int that is 1 when the id
     * is set and 0 when it is null.
     */
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;
    /**
     * This is the only field with a setter, and it is part of equals and hashCode, so changing it
     * on an object held in a hash-based set or map changes that object's hash while it is stored.
     */
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("color")
    private String color;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ChapterCreator();

    @EvdezoInclude
    public static final class ChapterCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // Fails fast on a null parcel before anything is read.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates these arguments left to right, so the reads follow writeToParcel
            // exactly: slug, an id flag and, only when that flag is non-zero, the long id, then
            // name, then selected as an int where any non-zero value means true, then color and
            // iconIdentifier. For id 42 the parcel holds 1 then 42; for a null id it holds only 0
            // and no long, so the next read is name.
            CustomTestChapter customTestChapter = new CustomTestChapter(parcel.readString(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            return customTestChapter;
        }

        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            }
            // Every slot starts as null.
            return new CustomTestChapter[i];
        }
    }

    public final Long getId() {
        // Uses lookup name a with no argument types; setSelected also uses the name a and is told
        // apart only by boolean.class.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final void setSelected(boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Boolean.valueOf(selected)}).toPatchJoinPoint());
            return;
        }
        this.selected = selected;
    }

    public final boolean isSelected() {
        // Uses lookup name c; the patch result is unboxed to a primitive boolean.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.selected;
    }

    public CustomTestChapter(String slug, Long id, String name, boolean selected, String color, String iconIdentifier) {
        this.slug = slug;
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.color = color;
        this.iconIdentifier = iconIdentifier;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "equals", Object.class);
        if (patch != null) {
            // Unlike the accessors, a patch that defers to super does not fall through to the
            // field comparison below; it yields Object.equals, which is true only for the same
            // reference.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof CustomTestChapter) {
                CustomTestChapter customTestChapter = (CustomTestChapter) obj;
                // All six fields must match; areEqual is null-safe, so two null slugs or two null
                // ids count as equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.slug, (Object) customTestChapter.slug) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, customTestChapter.id) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) customTestChapter.name) && this.selected == customTestChapter.selected && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.color, (Object) customTestChapter.color) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.iconIdentifier, (Object) customTestChapter.iconIdentifier)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "hashCode", null);
        if (patch != null) {
            // A deferring patch gives Object.hashCode instead of the field-based value, which
            // matches the identity check that equals uses in that case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields with a multiplier of 31 in declaration order, counting null as 0 and
        // selected as 1 or 0. With every reference field null and selected true, the steps are 0,
        // 0, 0, then (0+1)*31 = 31, then 31*31 = 961, plus 0, giving 961; with selected false the
        // result is 0.
        int hashCode = (this.slug != null ? this.slug.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.id != null ? this.id.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.name != null ? this.name.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.selected ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.color != null ? this.color.hashCode() : 0)) * 31;
        return hashCode + (this.iconIdentifier != null ? this.iconIdentifier.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A deferring patch yields Object's default form of class name and hash.
            return super.toString();
        }
        // Null fields appear as the word null in this text.
        return "CustomTestChapter(slug=" + this.slug + ", id=" + this.id + ", name=" + this.name + ", selected=" + this.selected + ", color=" + this.color + ", iconIdentifier=" + this.iconIdentifier + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestChapter.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(i)}).toPatchJoinPoint());
            return;
        }
        // Applies the same null-parcel guard as the reader, checked before anything is written.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The field order here is the wire format and must stay in step with the reads in
        // ChapterCreator.createFromParcel; reordering either side shifts every later read.
        parcel.writeString(this.slug);
        // 1 marks a present id, 0 a null one
        if (this.id != null) {
            parcel.writeInt(1);
            parcel.writeLong(this.id.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.name);
        // The reader treats any non-zero int as true.
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.color);
        parcel.writeString(this.iconIdentifier);
    }
}
