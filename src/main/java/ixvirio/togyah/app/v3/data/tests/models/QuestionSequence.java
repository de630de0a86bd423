/*
 * Holds one question's place within a test. Its id, question body, sequence number and test id
 * come from JSON keys and are fixed at construction; the attempt, custom attempt, section name and
 * section sequence can be changed later through setters. Every method first asks
 * EvdezoCrashReporter.getPatch for a replacement, keyed by a short method key and parameter types,
 * and returns the patch's result when one is found and callSuper() is false. Instances cross
 * Android component boundaries through writeToParcel and QuestionSequenceCreator.createFromParcel,
 * which must read fields in exactly the order they are written.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionSequence implements Parcelable {
    @SerializedName("id")
    private final Long id;
    @SerializedName("question")
    private final TestDetailQuestion question;
    @SerializedName("sequence_no")
    private final Integer sequenceNum;
    @SerializedName("test_id")
    private final Long testId;
    /**
     * The only JSON-mapped field that is both mutable and absent from the constructor. It is also
     * left out of equals, hashCode, toString and the parcel, so it starts null and does not
     * survive a parcel round trip.
     */
    @SerializedName("attempt")
    private Attempt attempt;
    @Expose(serialize = false, deserialize = false)
    private CustomAttempt customAttempt;
    @Expose(serialize = false, deserialize = false)
    private String sectionName;
    @Expose(serialize = false, deserialize = false)
    private Integer sectionSequence;
    /**
     * The Android framework looks up this creator by the name CREATOR when it rebuilds
     * QuestionSequence objects from a parcel.
     */
    public static final Creator CREATOR = new QuestionSequenceCreator();

    // Method names are kept as they are: Evdezo resolves patches by these names.
    public final Long getId() {
        // A null patch means the field is returned as is. A patch whose callSuper() is true also
        // falls through to the plain body below.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The getter takes no arguments, so the join point carries an empty array, and the
            // patch's Object result is cast back to Long.
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }

    public final TestDetailQuestion getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (TestDetailQuestion) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.question;
    }

    /**
     * attempt is not a parameter, so a new instance has a null attempt until setAttempt is called.
     * createFromParcel depends on this exact argument order.
     */
    public QuestionSequence(Long id, TestDetailQuestion question, Integer sequenceNum, Long testId, CustomAttempt customAttempt, String sectionName, Integer sectionSequence) {
        super();
        this.id = id;
        this.question = question;
        this.sequenceNum = sequenceNum;
        this.testId = testId;
        this.customAttempt = customAttempt;
        this.sectionName = sectionName;
        this.sectionSequence = sectionSequence;
    }

    public final void setCustomAttempt(CustomAttempt ca) {
        // Several lookups share the key "a"; the CustomAttempt.class parameter type is what sets
        // this one apart from the String, Integer, Attempt and no-argument lookups.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "a", CustomAttempt.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ca})
                    .toPatchJoinPoint());
            // Returning here skips the assignment, so the patch alone decides whether
            // customAttempt changes.
            return;
        }
        this.customAttempt = ca;
    }

    public final CustomAttempt getCustomAttempt() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (CustomAttempt) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.customAttempt;
    }

    public final void setSectionName(String sectionName) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sectionName})
                    .toPatchJoinPoint());
            return;
        }
        this.sectionName = sectionName;
    }

    public final String getSectionName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sectionName;
    }

    public final void setSectionSequence(Integer sectionSequence) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "a", Integer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sectionSequence})
                    .toPatchJoinPoint());
            return;
        }
        this.sectionSequence = sectionSequence;
    }

    public final Integer getSectionSequence() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sectionSequence;
    }

    public final Attempt getAttempt() {
        // Key "a" with no parameter type is the zero-argument lookup among the "a" keys.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Attempt) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attempt;
    }

    public final void setAttempt(Attempt attempt) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "a", Attempt.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{attempt})
                    .toPatchJoinPoint());
            return;
        }
        this.attempt = attempt;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "equals", Object.class);
        // Unlike the getters, any patch found here decides the result. When callSuper() is true,
        // Object.equals is used, which is an identity check, instead of the field comparison
        // below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionSequence) {
                QuestionSequence sequence = (QuestionSequence) other;
                // Seven fields are compared with null-aware equality; attempt is not among them.
                // So two sequences that differ only in attempt are equal.
                if (Intrinsics.areEqual(this.id, sequence.id) && Intrinsics.areEqual(this.question, sequence.question) && Intrinsics.areEqual(this.sequenceNum, sequence.sequenceNum) && Intrinsics.areEqual(this.testId, sequence.testId) && Intrinsics.areEqual(this.customAttempt, sequence.customAttempt) && Intrinsics.areEqual(this.sectionName, sequence.sectionName) && Intrinsics.areEqual(this.sectionSequence, sequence.sectionSequence)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "hashCode", null);
        // When callSuper() is true, the identity hash from Object.hashCode is returned rather than
        // the field-based value.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the same seven fields that equals compares, multiplying by 31 and counting null as
        // 0. Example: id 1 with everything else null gives 1 × 31^6 = 887503681.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
        result = result * 31 + (this.sequenceNum != null ? this.sequenceNum.hashCode() : 0);
        result = result * 31 + (this.testId != null ? this.testId.hashCode() : 0);
        result = result * 31 + (this.customAttempt != null ? this.customAttempt.hashCode() : 0);
        result = result * 31 + (this.sectionName != null ? this.sectionName.hashCode() : 0);
        result = result * 31 + (this.sectionSequence != null ? this.sectionSequence.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // attempt is omitted from the text, matching equals and hashCode.
        return "QuestionSequence(id=" + this.id + ", question=" + this.question + ", sequenceNum=" + this.sequenceNum + ", testId=" + this.testId + ", customAttempt=" + this.customAttempt + ", sectionName=" + this.sectionName + ", sectionSequence=" + this.sectionSequence + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSequence.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // Rejects a null parcel with an exception before any bytes are written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Nullable values are preceded by a presence flag (1 = present, 0 = null).
        Long id = this.id;
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id);
        } else {
            parcel.writeInt(0);
        }

        TestDetailQuestion question = this.question;
        if (question != null) {
            parcel.writeInt(1);
            // The nested question is written inline with flags 0 and no class name. The reader
            // must therefore call TestDetailQuestion.CREATOR directly at this position.
            question.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        Integer sequenceNum = this.sequenceNum;
        if (sequenceNum != null) {
            parcel.writeInt(1);
            parcel.writeInt(sequenceNum);
        } else {
            parcel.writeInt(0);
        }

        Long testId = this.testId;
        if (testId != null) {
            parcel.writeInt(1);
            parcel.writeLong(testId);
        } else {
            parcel.writeInt(0);
        }

        CustomAttempt customAttempt = this.customAttempt;
        if (customAttempt != null) {
            parcel.writeInt(1);
            customAttempt.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // No presence flag is needed here because writeString records null itself and readString
        // returns it.
        parcel.writeString(this.sectionName);
        Integer sectionSequence = this.sectionSequence;
        if (sectionSequence != null) {
            parcel.writeInt(1);
            parcel.writeInt(sectionSequence);
        } else {
            parcel.writeInt(0);
        }

    }

    @EvdezoInclude
    public static final class QuestionSequenceCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionSequenceCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so each readInt flag is read just before its
            // value, matching writeToParcel's order. A flag of 0 consumes no value, so the next
            // read is the following field's flag. Example: a stream starting 1, 42L, 0 gives id 42
            // and a null question.
            return (Object) (new QuestionSequence(parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0 ? (TestDetailQuestion) TestDetailQuestion.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0 ? (CustomAttempt) CustomAttempt.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null));
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionSequenceCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns a typed QuestionSequence[] so that casts to that array type succeed.
            return (Object[]) (new QuestionSequence[size]);
        }
    }
}
