/*
 * Holds one question of a test as Gson reads it from JSON: text such as the question, assertion,
 * reason and passage, a list of Choice objects, ids, a sequence number, a bookmark flag and four
 * string lists. The class is Parcelable, so the question can travel between Android components.
 * writeToParcel and TestDetailQuestionCreator.createFromParcel share one field order and one
 * encoding, in which the choices list and each nullable Long, Integer and Boolean are preceded by
 * an int flag: 1 for present, 0 for null. Every method first consults
 * EvdezoCrashReporter.getPatch, and a patch whose callSuper() is false takes over that call.
 * isBookmarked is the only field that can change after construction.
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

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class TestDetailQuestion implements Parcelable {
    /**
     * The Android framework finds this raw-typed creator by the field name CREATOR and uses it to
     * rebuild questions and question arrays from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new TestDetailQuestionCreator();
    @SerializedName("assertion")
    private final String assertion;
    @SerializedName("choices")
    private final List<Choice> choices;
    @SerializedName("id")
    private final Long id;
    @SerializedName("image")
    private final String image;
    /**
     * The only non-final field; a(Boolean) replaces it. Because equals and hashCode both read this
     * field, their results change whenever it changes.
     */
    @SerializedName("is_bookmarked")
    private Boolean isBookmarked;
    @SerializedName("linking")
    private final String linking;
    @SerializedName("question")
    private final String question;
    @SerializedName("question_style")
    private final String questionStyle;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("section_question_id")
    private final Long sectionQuestionId;
    @SerializedName("sequence_no")
    private final Integer sequenceNo;
    @SerializedName("passage")
    private final String passage;
    /**
     * Apart from the constructor, the four mx lists are read only by equals, hashCode, toString
     * and writeToParcel.
     */
    @SerializedName("mx_l1")
    private final List<String> mxL1;
    @SerializedName("mx_l2")
    private final List<String> mxL2;
    @SerializedName("mx_l1_images")
    private final List<String> mxL1Images;
    @SerializedName("mx_l2_images")
    private final List<String> mxL2Images;

    /**
     * Takes all sixteen fields in declaration order and stores them as given. Null is accepted for
     * every argument, and the caller's list objects are kept rather than copied.
     */
    public TestDetailQuestion(String assertion, List<Choice> choices, Long id, String image, Boolean isBookmarked, String linking, String question, String questionStyle, String reason, Long sectionQuestionId, Integer sequenceNo, String passage, List<String> mxL1, List<String> mxL2, List<String> mxL1Images, List<String> mxL2Images) {
        this.assertion = assertion;
        this.choices = choices;
        this.id = id;
        this.image = image;
        this.isBookmarked = isBookmarked;
        this.linking = linking;
        this.question = question;
        this.questionStyle = questionStyle;
        this.reason = reason;
        this.sectionQuestionId = sectionQuestionId;
        this.sequenceNo = sequenceNo;
        this.passage = passage;
        this.mxL1 = mxL1;
        this.mxL2 = mxL2;
        this.mxL1Images = mxL1Images;
        this.mxL2Images = mxL2Images;
    }

    public final String getAssertion() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "a", (Class<?>[]) null);
        // Returns assertion, or the patch result cast to String when a patch exists whose
        // callSuper() is false.
        return patch == null || patch.callSuper() ? assertion
                : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "b", (Class<?>[]) null);
        // Returns the boxed id, which is null when the JSON had no id or the Parcel carried a 0
        // flag for it.
        return patch == null || patch.callSuper() ? id
                : (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final void setIsBookmarked(Boolean isBookmarked) {
        // This overload differs from a() only by its Boolean parameter, and the lookup passes that
        // type so that it finds this setter's patch rather than the getter's.
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "a", new Class[]{Boolean.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isBookmarked})
                    .toPatchJoinPoint());
        } else {
            // Null is stored as it is; writeToParcel then writes it as a lone 0 flag.
            this.isBookmarked = isBookmarked;
        }
    }

    public final String getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "c", (Class<?>[]) null);
        // Returns question, or a non-deferring patch's result.
        return patch == null || patch.callSuper() ? question
                : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getQuestionStyle() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "d", (Class<?>[]) null);
        // Returns questionStyle under the same patch rule as the other getters.
        return patch == null || patch.callSuper() ? questionStyle
                : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getReason() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "e", (Class<?>[]) null);
        // Returns reason under the same patch rule.
        return patch == null || patch.callSuper() ? reason
                : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Long getSectionQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "f", (Class<?>[]) null);
        // Returns sectionQuestionId, which is null when it was absent; callers must check before
        // unboxing.
        return patch == null || patch.callSuper() ? sectionQuestionId
                : (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getSequenceNo() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "g", (Class<?>[]) null);
        // Returns sequenceNo as an Integer that may be null, so unboxing it directly can throw.
        return patch == null || patch.callSuper() ? sequenceNo
                : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getPassage() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "h", (Class<?>[]) null);
        // Returns passage under the same patch rule.
        return patch == null || patch.callSuper() ? passage
                : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "describeContents", (Class<?>[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 declares that the written contents hold no special objects such as file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint())
                    : super.equals(obj));
        } else {
            // The same reference returns true at once. Otherwise obj must be a TestDetailQuestion,
            // and all sixteen field pairs, the mutable isBookmarked included, must pass Intrinsics.areEqual.
            // The && chain stops at the first pair that fails.
            if (this != obj) {
                if (obj instanceof TestDetailQuestion) {
                    TestDetailQuestion other = (TestDetailQuestion) obj;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.assertion, other.assertion) && kotlin.jvm.internal.Intrinsics.areEqual(this.choices, other.choices)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.image, other.image)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.isBookmarked, other.isBookmarked)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.linking, other.linking) && kotlin.jvm.internal.Intrinsics.areEqual(this.question, other.question)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.questionStyle, other.questionStyle)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.reason, other.reason)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.sectionQuestionId, other.sectionQuestionId)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.sequenceNo, other.sequenceNo)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.passage, other.passage) && kotlin.jvm.internal.Intrinsics.areEqual(this.mxL1, other.mxL1)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.mxL2, other.mxL2) && kotlin.jvm.internal.Intrinsics.areEqual(this.mxL1Images, other.mxL1Images)
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.mxL2Images, other.mxL2Images)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "hashCode", (Class<?>[]) null);
        if (patch != null) {
            // A patch that defers to super yields Object's identity hash rather than the
            // field-based hash below.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.hashCode());
        } else {
            // Adds each field hash, with 0 for null, and multiplies the running sum by 31. The
            // last field is added without a multiplier, so field k of sixteen carries weight
            // 31^(16-k) in int arithmetic that wraps. For example, if only mxL1Images hashes to 2
            // and mxL2Images to 3, the result is 2*31 + 3 = 65.
            int result = (assertion != null ? assertion.hashCode() : 0) * 31;
            result = (result + (choices != null ? choices.hashCode() : 0)) * 31;
            result = (result + (id != null ? id.hashCode() : 0)) * 31;
            result = (result + (image != null ? image.hashCode() : 0)) * 31;
            result = (result + (isBookmarked != null ? isBookmarked.hashCode() : 0)) * 31;
            result = (result + (linking != null ? linking.hashCode() : 0)) * 31;
            result = (result + (question != null ? question.hashCode() : 0)) * 31;
            result = (result + (questionStyle != null ? questionStyle.hashCode() : 0)) * 31;
            result = (result + (reason != null ? reason.hashCode() : 0)) * 31;
            result = (result + (sectionQuestionId != null ? sectionQuestionId.hashCode() : 0)) * 31;
            result = (result + (sequenceNo != null ? sequenceNo.hashCode() : 0)) * 31;
            result = (result + (passage != null ? passage.hashCode() : 0)) * 31;
            result = (result + (mxL1 != null ? mxL1.hashCode() : 0)) * 31;
            result = (result + (mxL2 != null ? mxL2.hashCode() : 0)) * 31;
            result = (result + (mxL1Images != null ? mxL1Images.hashCode() : 0)) * 31;
            return result + (mxL2Images != null ? mxL2Images.hashCode() : 0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "toString", (Class<?>[]) null);
        if (patch != null) {
            return !patch.callSuper()
                    ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.toString();
        } else {
            // Lists every field; choices and the string lists print through their own toString,
            // and null prints as null.
            return "TestDetailQuestion(assertion=" + assertion + ", choices=" + choices + ", id=" + id + ", image="
                    + image + ", isBookmarked=" + isBookmarked + ", linking=" + linking + ", question=" + question
                    + ", questionStyle=" + questionStyle + ", reason=" + reason + ", sectionQuestionId="
                    + sectionQuestionId + ", sequenceNo=" + sequenceNo + ", passage=" + passage + ", mxL1=" + mxL1
                    + ", mxL2=" + mxL2 + ", mxL1Images=" + mxL1Images + ", mxL2Images=" + mxL2Images + ")";
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestion.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
        } else {
            // Intrinsics.checkParameterIsNotNull receives the parcel and its parameter name before any field is written.
            // The incoming flags are not passed on to the choices.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.assertion);
            List<Choice> choices = this.choices;
            // The choices list is written as a presence flag, then its count, then each Choice
            // written in place with flags 0. Two choices write 1, 2 and then both payloads, null
            // writes only 0, and an empty list writes 1, 0 and reads back as an empty list.
            if (choices != null) {
                parcel.writeInt(1);
                parcel.writeInt(choices.size());

                for (Choice choice : choices) {
                    choice.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }

            // For id, flag 1 is followed by the long value and flag 0 stands alone; for example,
            // id 42 writes 1 and then 42L.
            if (this.id != null) {
                parcel.writeInt(1);
                parcel.writeLong(this.id.longValue());
            } else {
                parcel.writeInt(0);
            }

            parcel.writeString(this.image);
            // A present Boolean takes two ints, so false writes 1, 0, true writes 1, 1 and null
            // writes 0. This lets the reader tell false apart from null.
            if (this.isBookmarked != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.isBookmarked.booleanValue() ? 1 : 0);
            } else {
                parcel.writeInt(0);
            }

            parcel.writeString(this.linking);
            parcel.writeString(this.question);
            parcel.writeString(this.questionStyle);
            parcel.writeString(this.reason);
            // sectionQuestionId uses the same flag-then-long encoding as id.
            if (this.sectionQuestionId != null) {
                parcel.writeInt(1);
                parcel.writeLong(this.sectionQuestionId.longValue());
            } else {
                parcel.writeInt(0);
            }

            // sequenceNo is written as a flag followed by an int, not a long, and the reader must
            // use readInt to match.
            if (this.sequenceNo != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.sequenceNo.intValue());
            } else {
                parcel.writeInt(0);
            }

            parcel.writeString(this.passage);
            // The string lists carry no extra flag, because writeStringList records its own
            // length, null included, which createStringArrayList understands.
            parcel.writeStringList(this.mxL1);
            parcel.writeStringList(this.mxL2);
            parcel.writeStringList(this.mxL1Images);
            parcel.writeStringList(this.mxL2Images);
        }
    }

    @EvdezoInclude
    public static final class TestDetailQuestionCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestionCreator.class, "createFromParcel", new Class[]{Parcel.class});
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                // Intrinsics.checkParameterIsNotNull receives the parcel before the reads, which must follow
                // writeToParcel's order exactly, since each read consumes the next value.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
                String assertion = parcel.readString();
                ArrayList<Choice> choices = null;
                // A nonzero flag means a count follows, and each Choice is rebuilt through
                // Choice.CREATOR in the order it was written. A 0 flag leaves choices null.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    choices = new ArrayList<>(size);

                    // A count of 0 skips the loop, which yields an empty list rather than null.
                    for (int index = 0; index != size; ++index) {
                        choices.add((Choice) Choice.CREATOR.createFromParcel(parcel));
                    }
                }

                // The conditional's type is Long, so the long is boxed and a 0 flag yields null
                // without any unboxing.
                Long id = parcel.readInt() != 0 ? parcel.readLong() : null;
                String image = parcel.readString();
                // The outer readInt is the presence flag and the inner readInt is the value, where
                // any nonzero value means true.
                Boolean isBookmarked = parcel.readInt() != 0 ? parcel.readInt() != 0 : null;
                String linking = parcel.readString();
                String question = parcel.readString();
                String questionStyle = parcel.readString();
                String reason = parcel.readString();
                Long sectionQuestionId = parcel.readInt() != 0 ? parcel.readLong() : null;
                // The flag is read before the int, mirroring the write side of sequenceNo.
                Integer sequenceNo = parcel.readInt() != 0 ? parcel.readInt() : null;
                String passage = parcel.readString();
                List<String> mxL1 = parcel.createStringArrayList();
                List<String> mxL2 = parcel.createStringArrayList();
                List<String> mxL1Images = parcel.createStringArrayList();
                List<String> mxL2Images = parcel.createStringArrayList();
                // The argument order follows the constructor's parameter list, which matches field
                // declaration order and not the read order alone.
                return new TestDetailQuestion(assertion, choices, id, image, isBookmarked, linking, question, questionStyle, reason, sectionQuestionId, sequenceNo, passage, mxL1, mxL2, mxL1Images, mxL2Images);
            }
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(TestDetailQuestionCreator.class, "newArray", new Class[]{Integer.TYPE});
            // Returns a TestDetailQuestion array of the requested length with every slot null,
            // unless a patch supplies its own array.
            return (patch == null || patch.callSuper()) ? new TestDetailQuestion[size]
                    : (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
        }
    }
}
