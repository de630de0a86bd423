/*
 * Carries a title, a slug, a year and a child test id as an immutable Parcelable value. The
 * constructor rejects a null title or slug. writeToParcel flattens the four fields in a fixed
 * order, and the nested Creator2, exposed as CREATOR, reads them back in that same order to build
 * an equal object. Before running its own body, each method asks EvdezoCrashReporter for a patch
 * registered against this class and a key, so run-time behaviour can differ from the code below.
 * With no patch registered, equals, hashCode and toString use all four fields.
 */
package ixvirio.togyah.app.v3.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PreviousPapersBrowseQuestionIntent implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so the field name must stay as it is.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    private final String title;
    private final String previousPapersSlug;
    private final int year;
    private final long childTestId;

    /**
     * The title and slug checks throw before any field is set, so an instance never holds a null
     * title or slug from this path; year and childTestId are primitives and take any value.
     */
    public PreviousPapersBrowseQuestionIntent(String title, String previousPapersSlug, int year, long childTestId) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(previousPapersSlug, "previousPapersSlug");

        this.title = title;
        this.previousPapersSlug = previousPapersSlug;
        this.year = year;
        this.childTestId = childTestId;
    }

    // Every method first hands over to a registered Evdezo patch, unless that patch asks for the original body.
    public final String getTitle() {
        // Getters look up their patch by a short key rather than by method name; this one uses
        // "a", and the next three use "b", "c" and "d", so the keys must stay matched to their
        // getters.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    public final String getPreviousPapersSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.previousPapersSlug;
    }

    public final int getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The patch hands back an Object, which Conversions.intValue turns into the int this
            // getter must return.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.year;
    }
    public final long getChildTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.childTestId;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the getters, this method separates "no patch" from "patch that defers": the field
        // comparison below runs only when no patch is registered at all.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // A registered patch that asks for super gets Object's identity equality here, not the
            // four-field comparison.
            return super.equals(o);
        }
        if (this == o) {
            return true;
        }
        if (o instanceof PreviousPapersBrowseQuestionIntent) {
            PreviousPapersBrowseQuestionIntent other = (PreviousPapersBrowseQuestionIntent) o;
            // Intrinsics.areEqual compares the strings by value and copes with nulls; a null o
            // fails the instanceof check above, so the result for null is false.
            return Intrinsics.areEqual((Object) title, (Object) other.title) && Intrinsics.areEqual((Object) previousPapersSlug, (Object) other.previousPapersSlug)
                    && year == other.year && childTestId == other.childTestId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.hashCode();
        }
        // The hash is built as ((title*31 + slug)*31 + year)*31 + folded id; for example, title
        // hash 1, slug hash 2, year 3 and id 4 give ((31+2)*31+3)*31+4 = 31810. Larger values wrap
        // around in int arithmetic.
        int result = (title != null ? title.hashCode() : 0) * 31;
        result = ((result + (previousPapersSlug != null ? previousPapersSlug.hashCode() : 0)) * 31 + year) * 31;
        // The long id is folded to an int by XOR-ing its high and low 32 bits, the same way
        // Long.hashCode does, so ids that differ only in their high bits still change the hash.
        return result + (int) (childTestId ^ (childTestId >>> 32));
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "PreviousPapersBrowseQuestionIntent(title=" + title + ", previousPapersSlug=" + previousPapersSlug + ", year=" + year
                + ", childTestId=" + childTestId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order title, slug, year, childTestId must match the read order in
        // Creator2.createFromParcel exactly; reordering either side makes the values land in the
        // wrong fields.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersBrowseQuestionIntent.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, i}).toPatchJoinPoint());
            return;
        }
        // The parcel null check runs only on the unpatched path, after the patch lookup.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(title);
        parcel.writeString(previousPapersSlug);
        parcel.writeInt(year);
        parcel.writeLong(childTestId);
    }


    /**
     * Rebuilds instances from a Parcel and allocates typed arrays; like the outer class, it checks
     * for a patch before each method body.
     */
    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", new Class[]{Parcel.class});
            if (patch != null && !patch.callSuper()) {
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // The arguments are read in order: two strings, then an int, then a long. A null
                // string read back from the parcel makes the constructor's check throw.
                return new PreviousPapersBrowseQuestionIntent(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong());
            }
        }

        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            // Unpatched, this returns a PreviousPapersBrowseQuestionIntent array of length i with
            // all slots null; a negative i throws NegativeArraySizeException.
            return patch != null && !patch.callSuper() ? (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{i}).toPatchJoinPoint()) : new PreviousPapersBrowseQuestionIntent[i];
        }
    }

}
