/*
 * Holds one recorded answer: whether it was correct, the chosen options as text, a list of integer
 * right answers, the question id, an answer string and the question's Info. It can be read from
 * JSON through the annotated keys and passed between Android components as a Parcel. writeToParcel
 * and RecordAnswerCreator.createFromParcel share one field order and one presence-flag layout that
 * must stay in step. Every method consults the crash reporter's patch registry first and runs its
 * own body only when no patch takes over. questionId and questionInfo can change through setters;
 * the other fields are fixed at construction.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@EvdezoInclude
public final class RecordAnswer implements Parcelable {
    /**
     * Any of the six fields may be null. The constructor checks none of them, and equals, hashCode
     * and the parcel methods each handle null field by field.
     */
    @SerializedName("is_correctly_answered")
    private final Boolean isCorrectlyAnswered;
    @SerializedName("selected_choice")
    private final List<String> selectedChoice;
    @SerializedName("right_answers")
    private final List<Integer> rightAnswers;
    private Long questionId;
    @SerializedName("answer")
    private String answer;
    private Info questionInfo;
    /**
     * Android's Parcelable contract finds this static CREATOR to rebuild instances. It is declared
     * with the raw Creator type, so createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new RecordAnswerCreator();

    // Getter for questionId; Evdezo looks patches up by the method name "a".
    public final Long getQuestionId() {
        // Three methods here use the patch name "a". Only the parameter types passed to getPatch
        // (none, Long or Info) tell their lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionId;
    }

    // Setter for questionId; Evdezo looks patches up by the method name "a".
    public final void setQuestionId(final Long questionId) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "a", Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionId})
                    .toPatchJoinPoint());
            // When a patch takes over, this return skips the assignment, so the field keeps its
            // old value unless the patch sets it.
            return;
        }
        this.questionId = questionId;
    }

    // Setter for questionInfo; Evdezo looks patches up by the method name "a".
    public final void setQuestionInfo(final Info questionInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "a", Info.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionInfo})
                    .toPatchJoinPoint());
            return;
        }
        this.questionInfo = questionInfo;
    }

    // Getter for questionInfo; Evdezo looks patches up by the method name "b".
    public final Info getInfo() {
        // The patch name "b" with no parameter types keeps this lookup apart from getQuestionId's
        // "a".
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Info) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionInfo;
    }

    /**
     * Stores the arguments as given, with no null checks. The list references are kept as passed,
     * so later changes to a caller's list show through this object.
     */
    public RecordAnswer(final Boolean isCorrectlyAnswered, final List<String> selectedChoice, final List<Integer> rightAnswers, final Long questionId, final String answer, final Info questionInfo) {
        this.isCorrectlyAnswered = isCorrectlyAnswered;
        this.selectedChoice = selectedChoice;
        this.rightAnswers = rightAnswers;
        this.questionId = questionId;
        this.answer = answer;
        this.questionInfo = questionInfo;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "equals", Object.class);
        // With a patch present, either the patch's result is unboxed to boolean, or callSuper
        // falls back to Object.equals, which compares identity only.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof RecordAnswer) {
                RecordAnswer record = (RecordAnswer) other;
                // All six fields go through Intrinsics.areEqual, so two nulls match and the lists
                // compare element by element through List.equals.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.isCorrectlyAnswered, record.isCorrectlyAnswered) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedChoice, record.selectedChoice) && kotlin.jvm.internal.Intrinsics.areEqual(this.rightAnswers, record.rightAnswers) && kotlin.jvm.internal.Intrinsics.areEqual(this.questionId, record.questionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.answer, record.answer) && kotlin.jvm.internal.Intrinsics.areEqual(this.questionInfo, record.questionInfo)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Boolean correct = this.isCorrectlyAnswered;
        // Starts with isCorrectlyAnswered and folds each later field as result × 31 + hash, using
        // 0 for null. For example, TRUE (hash 1231) and a null selectedChoice give (1231×31 +
        // 0)×31 = 1182991 before rightAnswers is added.
        int result = ((correct != null ? correct.hashCode() : 0) * 31 + (this.selectedChoice != null ? this.selectedChoice.hashCode() : 0)) * 31;
        List<Integer> answers = this.rightAnswers;
        result = (result + (answers != null ? answers.hashCode() : 0)) * 31;
        Long id = this.questionId;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String text = this.answer;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Info info = this.questionInfo;
        return result + (info != null ? info.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "RecordAnswer(isCorrectlyAnswered=" + this.isCorrectlyAnswered + ", selectedChoice=" + this.selectedChoice + ", rightAnswers=" + this.rightAnswers + ", questionId=" + this.questionId + ", answer=" + this.answer + ", questionInfo=" + this.questionInfo + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswer.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // The parcel must be non-null; this check throws before anything is written.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Each nullable value is written as an int presence flag: 1 followed by the value, or a
        // lone 0 for null. For example, TRUE writes 1, 1 and null writes just 0. createFromParcel
        // reads the same flags in the same order, so adding, removing or reordering a field here
        // needs the same change there.
        Boolean correct = this.isCorrectlyAnswered;
        if (correct != null) {
            parcel.writeInt(1);
            parcel.writeInt(correct.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // No presence flag precedes the string list. The layout relies on writeStringList here
        // being paired with createStringArrayList on the read side.
        parcel.writeStringList(this.selectedChoice);
        List<Integer> answers = this.rightAnswers;
        // The list is written as flag, size, then each element: [4, 7] becomes 1, 2, 4, 7, and an
        // empty list becomes 1, 0. Each element is unboxed, so the list must not contain null.
        if (answers != null) {
            parcel.writeInt(1);
            parcel.writeInt(answers.size());
            Iterator<Integer> iterator = answers.iterator();

            while (iterator.hasNext()) {
                Integer value = iterator.next();
                parcel.writeInt(value.intValue());
            }
        } else {
            parcel.writeInt(0);
        }

        Long id = this.questionId;
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeLong(id.longValue());
        } else {
            parcel.writeInt(0);
        }

        // The answer text is written with writeString and no flag, matched by readString on the
        // read side.
        parcel.writeString(this.answer);
        Info info = this.questionInfo;
        // The cast requires Info to implement Parcelable. Info writes its own layout inline after
        // the flag, using flags 0 rather than the caller's flags, and Info.CREATOR reads it back.
        if (info != null) {
            parcel.writeInt(1);
            ((Parcelable) info).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Rebuilds a RecordAnswer from a parcel and creates typed arrays for Android's Parcelable
     * machinery.
     */
    @EvdezoInclude
    public static final class RecordAnswerCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // "in" only labels the exception thrown when parcel is null.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads mirror writeToParcel step for step: a flag of 0 yields null, and any other
            // flag means the value follows.
            Boolean correct = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            List<String> selected = parcel.createStringArrayList();
            ArrayList<Integer> answers;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                answers = new ArrayList<>(size);
                // Counts size down to zero so exactly size ints are consumed. The stream 1, 2, 4,
                // 7 yields [4, 7], and a size of 0 yields an empty list rather than null.
                for (; size != 0; size--) {
                    answers.add(Integer.valueOf(parcel.readInt()));
                }
            } else {
                answers = null;
            }
            Long id = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            String text = parcel.readString();
            Info info = parcel.readInt() != 0 ? (Info) Info.CREATOR.createFromParcel(parcel) : null;
            // rightAnswers comes back as a fresh ArrayList, not the list that was written.
            return new RecordAnswer(correct, selected, answers, id, text, info);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns an array of nulls of the requested length, typed as RecordAnswer[].
            return new RecordAnswer[size];
        }
    }
}
