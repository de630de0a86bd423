/*
 * Carries the identifying values of a question bank chapter as an immutable Parcelable: a title,
 * question bank, subject and chapter slugs, a chapter id, a chapter name and a klass string. The
 * constructor rejects any null string. writeToParcel writes the seven fields in declaration order,
 * and the nested Creator2, exposed as CREATOR, reads them back in that order. Each method first
 * asks EvdezoCrashReporter for a patch registered against this class and a key, so run-time
 * behaviour can differ from the bodies shown. With no patch registered, equals and hashCode use
 * all seven fields, and two instances built from the same values are equal.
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

/**
 * All fields are final and set only in the constructor, so an instance's equality and hash stay
 * fixed for its lifetime when no patch is registered.
 */
@EvdezoInclude
public final class QuestionBankIntent implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to unparcel the type, so renaming it
     * breaks unparceling.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    private final String title;
    private final String questionBankSlug;
    private final String subjectSlug;
    private final int chapterId;
    private final String chapterSlug;
    private final String chapterName;
    /**
     * Stored and parcelled like the other strings; nothing in this class reads it beyond its
     * getter, equals, hashCode and toString.
     */
    private final String klass;

    /**
     * The constructor parameter is spelled questionBankslug and its null-check message uses that
     * spelling, while the field is questionBankSlug; chapterId is the only parameter without a
     * null check, since it is a primitive.
     */
    public QuestionBankIntent(String title, String questionBankslug, String subjectSlug, int chapterId, String chapterSlug, String chapterName, String klass) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(questionBankslug, "questionBankslug");
        Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
        Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
        Intrinsics.checkParameterIsNotNull(klass, "klass");

        this.title = title;
        this.questionBankSlug = questionBankslug;
        this.subjectSlug = subjectSlug;
        this.chapterId = chapterId;
        this.chapterSlug = chapterSlug;
        this.chapterName = chapterName;
        this.klass = klass;
    }

    // Every method first hands over to a registered Evdezo patch, unless that patch asks for the original body.
    public final String getTitle() {
        // The getters use the keys "a" through "g" in declaration order, title to klass; a patch
        // must be registered under the matching key to replace a given getter.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    public final String getQuestionBankSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionBankSlug;
    }

    public final String getSubjectSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjectSlug;
    }

    public final int getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is an Object, and Conversions.intValue turns it into the int return
            // value.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.chapterId;
    }

    public final String getChapterSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterSlug;
    }
    public final String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterName;
    }

    public final String getKlass() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.klass;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            // Zero means the parcelled content holds no file descriptors; every field here is a
            // string or an int.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The field comparison below runs only when no patch is registered; a registered patch
        // either supplies the answer or defers to super.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // Deferring to super gives Object's identity equality, so two separate instances with
            // identical fields compare unequal on this path.
            return super.equals(o);
        }
        if (this == o) {
            return true;
        }
        if (o instanceof QuestionBankIntent) {
            QuestionBankIntent other = (QuestionBankIntent) o;
            // The int chapterId is compared with ==, and the six strings with Intrinsics.areEqual,
            // which compares by value and tolerates nulls.
            return Intrinsics.areEqual((Object) title, (Object) other.title) && Intrinsics.areEqual((Object) questionBankSlug, (Object) other.questionBankSlug)
                    && Intrinsics.areEqual((Object) subjectSlug, (Object) other.subjectSlug) && chapterId == other.chapterId
                    && Intrinsics.areEqual((Object) chapterSlug, (Object) other.chapterSlug) && Intrinsics.areEqual((Object) chapterName, (Object) other.chapterName)
                    && Intrinsics.areEqual((Object) klass, (Object) other.klass);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // As with equals, a patch that defers gets Object's identity hash, not the field-based
            // hash.
            return super.hashCode();
        }
        // The hash is a base-31 chain over the fields in declaration order, with chapterId added
        // as a raw int. For example, if every string hashes to 1 and chapterId is 2: 31, then 992,
        // then (993*31+2)*31 = 954335, then 29584416, then 917116927, and the final +1 gives
        // 917116928. Real string hashes overflow and wrap in int arithmetic.
        int result = (title != null ? title.hashCode() : 0) * 31;
        result = (result + (questionBankSlug != null ? questionBankSlug.hashCode() : 0)) * 31;
        result = ((result + (subjectSlug != null ? subjectSlug.hashCode() : 0)) * 31 + chapterId) * 31;
        result = (result + (chapterSlug != null ? chapterSlug.hashCode() : 0)) * 31;
        result = (result + (chapterName != null ? chapterName.hashCode() : 0)) * 31;
        return result + (klass != null ? klass.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The label printed for the question bank slug uses the lowercase-s spelling
        // questionBankslug, unlike the field name.
        return "QuestionBankIntent(title=" + title + ", questionBankslug=" + questionBankSlug + ", subjectSlug=" + subjectSlug + ", chapterId=" + chapterId
                + ", chapterSlug=" + chapterSlug + ", chapterName=" + chapterName + ", klass=" + klass + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The patch lookup keys on the exact parameter types Parcel and int, so it matches only a
        // patch registered for this signature.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankIntent.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, i}).toPatchJoinPoint());
            return;
        }
        // The null check on parcel is reached only when no overriding patch runs.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The order is three strings, an int, then three strings; createFromParcel must read in
        // the same order, or values shift into the wrong fields.
        parcel.writeString(title);
        parcel.writeString(questionBankSlug);
        parcel.writeString(subjectSlug);
        parcel.writeInt(chapterId);
        parcel.writeString(chapterSlug);
        parcel.writeString(chapterName);
        parcel.writeString(klass);
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The parameter types are passed here as an explicit Class array, while other lookups
            // pass them as separate arguments.
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", new Class[]{Parcel.class});
            if (patch != null && !patch.callSuper()) {
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // The reads match the write order: title, question bank slug, subject slug,
                // chapterId, chapter slug, chapter name and klass. A null string read back from
                // the parcel makes the constructor throw.
                return new QuestionBankIntent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            }
        }

        @Override
        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            // Unpatched, this allocates a QuestionBankIntent array of length i with all slots
            // null; a negative i throws NegativeArraySizeException.
            return patch != null && !patch.callSuper() ? (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{i}).toPatchJoinPoint()) : new QuestionBankIntent[i];
        }
    }

}
