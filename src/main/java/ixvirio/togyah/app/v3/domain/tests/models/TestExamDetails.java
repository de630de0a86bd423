/*
 * Holds one exam entry's thirteen fields and carries them through an Android Parcel. writeToParcel
 * writes them in a fixed order, and Creator2.createFromParcel reads them back in that same order
 * into the constructor, so the two must always change together. Every method first asks
 * EvdezoCrashReporter for a patch keyed by a class, a short name and parameter types. When one is
 * found and callSuper() is false, the patch's apply() result is used instead of the body. In
 * equals, hashCode and toString, a found patch with callSuper() true makes them return Object's
 * own result rather than the field-based one.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Parcelable value for one exam entry. Every method first asks EvdezoCrashReporter for a patch
 * registered under its name and parameter types. When one exists and callSuper() is false, the
 * patch's result replaces the body below.
 */
@EvdezoInclude
public final class TestExamDetails implements Parcelable {
    /**
     * Android finds the rebuilding factory through this static field named CREATOR. Creator2
     * implements the raw Parcelable.Creator, so createFromParcel is typed to return Object.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    private int testsCount;
    private String name;
    private long id;
    private int testSeriesType;
    private String iconPath;
    private String slug;

    /**
     * isOffline is the one final field, so it is fixed by the constructor. The other fields are
     * plain privates; year and path have setters below.
     */
    private final boolean isOffline;

    private String examCourse;
    private String marketingPageUrl;

    /** Returns the year. */
    public final int getYear() {
        // The patch key here is "g" with no parameter types. The patch's Object result is turned
        // into the int return by Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.year;
    }

    /** Sets the path. */
    public final void setPath(String path) {
        // Three methods use "a" as their patch key: a() with no types, this setter with
        // String.class and setYear with int.class. The parameter types passed are the only part of
        // the lookup that differs between them.
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{path})
                    .toPatchJoinPoint());
            // A patched setter returns here, so the null check and the assignment below are both
            // skipped.
            return;
        }
        // This throws on a null argument, keeping path non-null as the constructor also demands.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    /** Returns the path. */
    public final String getPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.path;
    }

    /** Returns whether the exam is offline. */
    public final boolean isOffline() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the boolean return.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.isOffline;
    }

    /**
     * Because isSelected is a boxed Boolean, it has three states (true, false, null). This is why
     * it is parcelled as a presence flag followed by the value.
     */
    private Boolean isSelected;
    private String description;
    private int year;
    private String path;

    /**
     * The arguments come in the same order createFromParcel reads them, and courseIdentifier is
     * stored as examCourse. Only path is checked for null, so the other strings and isSelected may
     * arrive null.
     */
    public TestExamDetails(int testsCount, String name, long id, int testSeriesType, String iconPath, String slug, String courseIdentifier, String marketingPageUrl, Boolean isSelected, String description, int year, String path, boolean isOffline) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        this.testsCount = testsCount;
        this.name = name;
        this.id = id;
        this.testSeriesType = testSeriesType;
        this.iconPath = iconPath;
        this.slug = slug;
        this.examCourse = courseIdentifier;
        this.marketingPageUrl = marketingPageUrl;
        this.isSelected = isSelected;
        this.description = description;
        this.year = year;
        this.path = path;
        this.isOffline = isOffline;
    }

    /** Returns the number of tests. */
    public final int a() {
        // a() yields testsCount. Its patch key is "a" with no parameter types, which sets it apart
        // from the "a" keys of setPath and setYear.
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.testsCount;
    }

    /** Returns the name. */
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    /** Returns the test series type. */
    public final int getTestSeriesType() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.testSeriesType;
    }

    /** Returns the icon path. */
    public final String getIconPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.iconPath;
    }

    /** Returns the slug. */
    public final String getSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.slug;
    }

    /** Returns the exam course. */
    public final String getExamCourse() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.examCourse;
    }

    /** Sets the year. */
    public final void setYear(int year) {
        // The year is boxed with new Integer because patch arguments travel as an Object[].
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(year)})
                    .toPatchJoinPoint());
            return;
        }
        // year feeds both equals and hashCode. An instance already stored in a hash-based
        // collection will hash differently after this assignment.
        this.year = year;
    }

    /**
     * Creator2 rebuilds TestExamDetails instances and sizes arrays of them. Its patches are looked
     * up under Creator2.class rather than the outer class.
     */
    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // The reads below must mirror writeToParcel exactly: int, String, long, int, four
            // Strings, the isSelected block, String, int, String, then the isOffline int. Reading
            // one value out of turn would shift every value after it.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            int testsCount = parcel.readInt();
            String name = parcel.readString();
            long id = parcel.readLong();
            int testSeriesType = parcel.readInt();
            String iconPath = parcel.readString();
            String slug = parcel.readString();
            String examCourse = parcel.readString();
            String marketingPageUrl = parcel.readString();
            Boolean isSelected;
            // a presence flag precedes the nullable value
            if(parcel.readInt() != 0){
                // Example: a parcel holding 1 then 0 gives isSelected false. A lone 0 gives null
                // and consumes only that one int.
                isSelected  = parcel.readInt() != 0;
            }else{
                isSelected = null;
            }
            String description = parcel.readString();
            int year = parcel.readInt();
            // If this string comes back null, the constructor's path check throws.
            String path = parcel.readString();
            boolean isOffline;
            // Any nonzero int counts as true, which matches the 1 or 0 that writeToParcel stores.
            if (parcel.readInt() != 0) {
                isOffline = true;
            } else {
                isOffline = false;
            }

            return new TestExamDetails(testsCount, name, id, testSeriesType, iconPath, slug, examCourse, marketingPageUrl, isSelected, description, year, path, isOffline);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // This returns a typed array of the requested length with every element null.
            return new TestExamDetails[size];
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Zero reports that no special objects, such as file descriptors, are flattened into the
        // parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "equals", Object.class);
        // Here a found patch always decides the outcome. With callSuper() true the answer comes
        // from Object.equals, which tests identity, not from the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if(this != o) {
            boolean result;
            // On a full match the labelled block sets true and breaks past the false assignment.
            // Any other type, a null o, or a differing field falls through to false.
            check: {
                if(o instanceof TestExamDetails) {
                    TestExamDetails other = (TestExamDetails)o;
                    // All thirteen fields are compared. Intrinsics.areEqual treats two nulls as
                    // equal, so a null name on both sides still matches.
                    if(this.testsCount == other.testsCount && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) other.name) && this.id == other.id && this.testSeriesType == other.testSeriesType && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.iconPath, (Object) other.iconPath) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.slug, (Object) other.slug) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.examCourse, (Object) other.examCourse) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.marketingPageUrl, (Object) other.marketingPageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.isSelected, other.isSelected) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) other.description) && this.year == other.year && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.path, (Object) other.path) && this.isOffline == other.isOffline) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // The hash folds the same fields equals compares, multiplying by 31 between them and
            // adding 0 for each null reference. Objects that are equal therefore hash alike.
            int result = this.testsCount * 31;
            String name = this.name;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            long id = this.id;
            // The long id is folded to an int by xoring its high half into its low half. For id =
            // 4294967296 (1L << 32), this gives 1, the same as for id = 1.
            result = ((result + (int)(id ^ id >>> 32)) * 31 + this.testSeriesType) * 31;
            String iconPath = this.iconPath;
            result = (result + (iconPath != null ? iconPath.hashCode() : 0)) * 31;
            String slug = this.slug;
            result = (result + (slug != null ? slug.hashCode() : 0)) * 31;
            String examCourse = this.examCourse;
            result = (result + (examCourse != null ? examCourse.hashCode() : 0)) * 31;
            String marketingPageUrl = this.marketingPageUrl;
            result = (result + (marketingPageUrl != null ? marketingPageUrl.hashCode() : 0)) * 31;
            Boolean isSelected = this.isSelected;
            result = (result + (isSelected != null ? isSelected.hashCode() : 0)) * 31;
            String description = this.description;
            result = ((result + (description != null ? description.hashCode() : 0)) * 31 + this.year) * 31;
            String path = this.path;
            result = (result + (path != null ? path.hashCode() : 0)) * 31;
            // isOffline adds 1 or 0 as the last step, with no further multiply.
            return result + (this.isOffline ? 1 : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "toString", null);
        if (patch != null) {
            // With a patch present and callSuper() true, the Object.toString form is returned, not
            // the field listing below.
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        }
        return "TestExamDetails(testsCount=" + this.testsCount + ", name=" + this.name + ", id=" + this.id + ", testSeriesType=" + this.testSeriesType + ", iconPath=" + this.iconPath + ", slug=" + this.slug + ", examCourse=" + this.examCourse + ", marketingPageUrl=" + this.marketingPageUrl + ", isSelected=" + this.isSelected + ", description=" + this.description + ", year=" + this.year + ", path=" + this.path + ", isOffline=" + this.isOffline + ")";

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The patch key for this method carries both parameter types, Parcel and int.
        Patch patch = EvdezoCrashReporter.getPatch(TestExamDetails.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // The order written from here is the contract that createFromParcel reads back. The flags
        // argument does not affect this body.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.testsCount);
        parcel.writeString(this.name);
        parcel.writeLong(this.id);
        parcel.writeInt(this.testSeriesType);
        parcel.writeString(this.iconPath);
        parcel.writeString(this.slug);
        parcel.writeString(this.examCourse);
        parcel.writeString(this.marketingPageUrl);
        Boolean isSelected = this.isSelected;
        // a presence flag precedes the nullable value
        if(isSelected != null) {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only a single
            // 0.
            parcel.writeInt(1);
            parcel.writeInt(isSelected.booleanValue()?1:0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.description);
        parcel.writeInt(this.year);
        parcel.writeString(this.path);
        // isOffline goes last as 1 or 0, and it is the final int that createFromParcel reads.
        parcel.writeInt(this.isOffline?1:0);
    }
}
