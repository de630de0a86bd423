/*
 * Holds one subject of a custom test (its name, order number, icon key, chapter list, numeric id
 * and slug), filled by Gson from the JSON keys in @SerializedName and passed between Android
 * components as a Parcelable. Every method except the constructor first asks
 * EvdezoCrashReporter.getPatch for a patch keyed by this class, a method name and parameter types.
 * When none is found the plain body runs; otherwise patch.apply or patch.callSuper decides the
 * result. writeToParcel and Creator2.createFromParcel share one field order and null-flag layout,
 * so neither can change without the other.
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
public final class CustomTestSubject implements Parcelable {

    /**
     * Android looks this field up by the name CREATOR to rebuild instances; it has the raw Creator
     * type, so createFromParcel returns Object and callers must cast.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();

    @SerializedName("name")
    private final String name;
    @SerializedName("sequence")
    private final Integer sequence;
    @SerializedName("icon_identifier")
    private final String iconIdentifier;
    @SerializedName("chapters")
    private final List<CustomTestChapter> chapters;
    /**
     * The JSON key is id rather than subjectId, and toString also prints this field as id.
     */
    @SerializedName("id")
    private final Long subjectId;
    @SerializedName("slug")
    private final String slug;
    private String note;

    /**
     * Stores the given references as they are, nulls included, and sets note to the empty string
     * for every instance built here, including those rebuilt by Creator2.
     */
    public CustomTestSubject(String name, Integer sequence, String iconIdentifier, List<CustomTestChapter> chapters, Long subjectId, String slug) {
        this.name = name;
        this.sequence = sequence;
        this.iconIdentifier = iconIdentifier;
        this.chapters = chapters;
        this.subjectId = subjectId;
        this.slug = slug;
        this.note = "";
    }

    // Every method first asks Evdezo for a hot patch registered under its name; an active patch replaces the body.
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.name;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getIconIdentifier() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.iconIdentifier;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it also change
     * this subject's equals and hashCode results.
     */
    public final List<CustomTestChapter> getChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.chapters;
        }
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Long getSubjectId() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectId;
        }
        return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.slug;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "describeContents", null);
        if (patch == null || patch.callSuper()) {
            return 0;
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike in the getters, a patch that asks for callSuper here falls back to Object.equals,
        // which tests reference identity instead of the field comparison below.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        } else if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof CustomTestSubject)) {
                return false;
            }
            CustomTestSubject customTestSubject = (CustomTestSubject) obj;
            // Compares the six constructor fields with null-safe equality, so two null names count
            // as equal and a null never throws.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) customTestSubject.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sequence, customTestSubject.sequence) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.iconIdentifier, (Object) customTestSubject.iconIdentifier) || !kotlin.jvm.internal.Intrinsics.areEqual(this.chapters, customTestSubject.chapters) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subjectId, customTestSubject.subjectId) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.slug, (Object) customTestSubject.slug)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A patch with callSuper falls back to Object.hashCode, the identity hash, which matches
        // the identity equals chosen in the same case.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        String str = this.name;
        int i = 0;
        // Folds the six fields in the usual 31-multiplier chain, counting null as 0. With only
        // sequence = 1 set, the steps give 31, 961, 29791 and 923521, and that is the result. It
        // covers the same fields as equals, so equal subjects hash alike.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (this.sequence != null ? this.sequence.hashCode() : 0)) * 31;
        String str2 = this.iconIdentifier;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<CustomTestChapter> list = this.chapters;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        Long l = this.subjectId;
        int hashCode4 = (hashCode3 + (l != null ? l.hashCode() : 0)) * 31;
        String str3 = this.slug;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // With a callSuper patch this returns Object's default class-and-hash text instead of the
        // field listing.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "toString", null);
        if (patch != null) {
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        return "CustomTestSubject(name=" + this.name + ", sequence=" + this.sequence + ", iconIdentifier=" + this.iconIdentifier + ", chapters=" + this.chapters + ", id=" + this.subjectId + ", slug=" + this.slug + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // Fails at once when parcel is null, before anything is written.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.name);
            // Each nullable number is written as a flag int followed by its value when present:
            // sequence 7 writes 1 and then 7, while null writes only 0, which createFromParcel
            // reads back as null.
            Integer num = this.sequence;
            if (num != null) {
                parcel.writeInt(1);
                parcel.writeInt(num.intValue());
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.iconIdentifier);
            // A null list writes 0 and an empty list writes 1 then 0, so the two stay distinct
            // after a round trip. Every element must be non-null, since each one is asked to write
            // itself with flags 0.
            List<CustomTestChapter> list = this.chapters;
            if (list != null) {
                parcel.writeInt(1);
                parcel.writeInt(list.size());
                for (CustomTestChapter chapter : list) {
                    chapter.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }
            Long l = this.subjectId;
            if (l != null) {
                parcel.writeInt(1);
                parcel.writeLong(l.longValue());
            } else {
                parcel.writeInt(0);
            }
            // slug goes last, and createFromParcel reads it last as the final constructor
            // argument.
            parcel.writeString(this.slug);
            return;
        }
        // The flags int is boxed so that it can travel in the Object array of arguments.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(i)}).toPatchJoinPoint());
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch == null || patch.callSuper()) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
                // Reads the fields in exactly the order writeToParcel wrote them: name, sequence
                // flag and value, icon, chapters flag and count, id flag and value, slug. Any
                // mismatch shifts every later read.
                String name = parcel.readString();
                Integer sequence = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
                String iconIdentifier = parcel.readString();
                ArrayList<CustomTestChapter> chapters = null;
                if (parcel.readInt() != 0) {
                    // A list of length 0 still yields an empty ArrayList here, not null, because
                    // the flag was 1.
                    int readInt = parcel.readInt();
                    chapters = new ArrayList<>(readInt);
                    // Counts down from the written size and reads each chapter through
                    // CustomTestChapter.CREATOR, so that type's own write and read must stay
                    // paired.
                    while (readInt != 0) {
                        chapters.add((CustomTestChapter) CustomTestChapter.CREATOR.createFromParcel(parcel));
                        readInt--;
                    }
                }
                Long subjectId = null;
                if (parcel.readInt() != 0) {
                    subjectId = Long.valueOf(parcel.readLong());
                }
                // The slug read sits inside the constructor call and runs after the id block,
                // which keeps it in last position.
                return new CustomTestSubject(name, sequence, iconIdentifier, chapters, subjectId, parcel.readString());
            }
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
        }

        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", Integer.TYPE);
            if (patch == null || patch.callSuper()) {
                // Returns a typed CustomTestSubject array of the requested length; a negative size
                // throws NegativeArraySizeException.
                return new CustomTestSubject[i];
            }
            return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
    }
}
