/*
 * Models one question entry that is passed between Android components as a Parcel: the question
 * content, an optional list of child entries of the same type, the chosen option ids, a free-text
 * answer, a submit state and recorded answers. writeToParcel and Creator.createFromParcel must
 * agree on a single field order, and each nullable object is preceded by an int presence flag.
 * Child entries are written and read by recursing into those same methods, so a tree of entries
 * becomes one depth-first stream. When no patch is registered, equals, hashCode and toString cover
 * all ten fields.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holder for one question, its optional passage sub-questions and the answer state
 * entered for it. Every method first asks EvdezoCrashReporter for a patch registered under its
 * name and parameter types; when one exists and callSuper() is false, the patch's result replaces
 * the method body.
 */
@EvdezoInclude
public final class QuestionData implements Parcelable {
    /**
     * Child entries of the same type. Null and empty are kept apart in the Parcel because a
     * presence flag comes before the size.
     */
    private final ArrayList<QuestionData> passageQuestions;
    private final QuestionItem question;
    private Info questionInfo;
    /**
     * Both ids are final and set only by the constructor, so no setter can change them after
     * construction.
     */
    private final int chapterId;
    private final long questionId;
    /**
     * Must stay non-null, because writeToParcel calls name() on it without a check. The
     * constructor and the unpatched setState both reject null.
     */
    private QuestionState submitState;
    /**
     * The constructor requires this list to be non-null, so writeToParcel writes its size with no
     * presence flag.
     */
    private ArrayList<Long> selectedChoices;
    private String blankAns;
    private RecordAnswer recordedAnswer;
    /**
     * Each entry is written as its long key followed by the value's own parcel data.
     */
    private HashMap<Long, RecordAnswer> recordedPassageAnswer;

    public QuestionData(Info questionInfo, QuestionItem question, ArrayList<QuestionData> passageQuestions, long questionId, ArrayList<Long> selectedChoices, String blankAns, QuestionState submitState, HashMap<Long, RecordAnswer> recordedPassageAnswer, RecordAnswer recordedAnswer, int chapterId){
        // Only these two arguments are checked. Every other reference may be null, and
        // writeToParcel and createFromParcel handle each of those with a presence flag.
        Intrinsics.checkParameterIsNotNull(selectedChoices, "selectedChoices");
        Intrinsics.checkParameterIsNotNull(submitState, "submitState");
        this.questionInfo = questionInfo;
        this.question = question;
        this.passageQuestions = passageQuestions;
        this.questionId = questionId;
        // The list is stored by reference, so later changes the caller makes to it show up through
        // getSelectedOptions, equals and the parcel output.
        this.selectedChoices = selectedChoices;
        this.blankAns = blankAns;
        this.submitState = submitState;
        this.recordedPassageAnswer = recordedPassageAnswer;
        this.recordedAnswer = recordedAnswer;
        this.chapterId = chapterId;

    }

    public final Info getInfo() {
        // The lookup uses the name together with the parameter types. The setters below share the
        // key "a" with this getter but pass a parameter type, so each resolves to a different
        // patch.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Info) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionInfo;
    }

    public final void setInfo(Info info) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "a", Info.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{info})
                    .toPatchJoinPoint());
            return;
        }
        this.questionInfo = info;
    }

    public final QuestionItem getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.question;
    }

    public final ArrayList<QuestionData> getChildren() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.passageQuestions;
    }

    public final long getQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, which Conversions turns into the primitive long this
            // getter promises.
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.questionId;
    }

    /**
     * Returns the live list, not a copy. Adding or removing ids through it changes what is
     * parcelled and what equals compares.
     */
    public final ArrayList<Long> getSelectedOptions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedChoices;
    }

    public final void setSubjectiveAnswer(String ans) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ans})
                    .toPatchJoinPoint());
            return;
        }
        // A null answer is allowed; Parcel.writeString and readString carry null through the round
        // trip.
        this.blankAns = ans;
    }

    public final String getSubjectiveAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.blankAns;
    }

    public final void setState(QuestionState submitState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "a", QuestionState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{submitState})
                    .toPatchJoinPoint());
            return;
        }
        // The null check runs only on the unpatched path, after the patch lookup. A patch that
        // takes over the call bypasses it.
        Intrinsics.checkParameterIsNotNull(submitState, "<set-?>");
        this.submitState = submitState;
    }

    public final QuestionState getSubmitState() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionState) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.submitState;
    }

    public final void setRecordAnswer(RecordAnswer recordAnswer) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "a", RecordAnswer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{recordAnswer})
                    .toPatchJoinPoint());
            return;
        }
        this.recordedAnswer = recordAnswer;
    }

    public final RecordAnswer getRecordAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.recordedAnswer;
    }

    public final int getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.chapterId;
    }

    /**
     * Android locates a Parcelable's Creator through this public static field named CREATOR when
     * it rebuilds objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @EvdezoInclude
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Patches for unparcelling are registered against the nested Creator class, not
            // against QuestionData.
            Patch patch = EvdezoCrashReporter.getPatch(Creator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }

            Intrinsics.checkParameterIsNotNull(in, "in");
            Info info = null;
            // Each int read here is the presence flag written by writeToParcel: 0 means the object
            // was null and nothing more follows for it.
            if (in.readInt() != 0) {
                info = (Info) Info.CREATOR.createFromParcel(in);
            }

            QuestionItem question = null;
            if (in.readInt() != 0) {
                question = (QuestionItem) QuestionItem.CREATOR.createFromParcel(in);
            }

            ArrayList<QuestionData> passageQuestions = null;
            if (in.readInt() != 0) {
                // The size was written right after the flag. The loop counts it down to zero, and
                // each child reads its own bytes recursively, so the stream must hold exactly that
                // many complete children.
                int size = in.readInt();
                passageQuestions = new ArrayList<>(size);

                while (size != 0) {
                    passageQuestions.add((QuestionData) QuestionData.CREATOR.createFromParcel(in));
                    --size;
                }
            }

            long questionId = in.readLong();

            // There is no presence flag before this count, matching writeToParcel, which writes
            // the size directly for the non-null list.
            int size1 = in.readInt();
            ArrayList<Long> selectedChoices = new ArrayList<>(size1);

            while (size1 != 0) {
                selectedChoices.add(in.readLong());
                --size1;
            }

            String blankAns = in.readString();
            // Enum.valueOf rebuilds the state from the name written by writeToParcel. A name with
            // no matching constant throws IllegalArgumentException.
            QuestionState submitState = Enum.valueOf(QuestionState.class, in.readString());

            HashMap<Long, RecordAnswer> recordedPassageAnswer = null;
            if (in.readInt() != 0) {
                int size2 = in.readInt();
                recordedPassageAnswer = new HashMap<>(size2);

                while (size2 != 0) {
                    // The key is read before its value, in the same order writeToParcel wrote
                    // them.
                    recordedPassageAnswer.put(in.readLong(), (RecordAnswer) RecordAnswer.CREATOR.createFromParcel(in));
                    --size2;
                }
            }

            RecordAnswer recordAnswer = null;
            if (in.readInt() != 0) {
                recordAnswer = (RecordAnswer) RecordAnswer.CREATOR.createFromParcel(in);
            }

            // chapterId is read last, as the final argument, because writeToParcel writes it last.
            // Moving either read or write breaks every field after the change.
            return new QuestionData(info, question, passageQuestions, questionId, selectedChoices, blankAns, submitState, recordedPassageAnswer, recordAnswer, in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Produces the typed array that Parcel uses when reading arrays of this type.
            return new QuestionData[size];
        }
    }

    // Replaces each argument whose bit is set in mask with its default value.
    public QuestionData(Info info, QuestionItem question, ArrayList passageQuestions, long questionId, ArrayList selectedChoices, String blankAns, QuestionState submitState, HashMap recordedPassageAnswer, RecordAnswer recordedAnswer, int chapterId, int mask, DefaultConstructorMarker marker){
        // Bit 2 clears question, 4 clears passageQuestions, 16 gives an empty selectedChoices
        // list, 32 clears blankAns, 64 sets UNANSWERED, 128 and 256 clear the recorded answers,
        // and 512 sets chapterId to 0. info and questionId are always passed through. For example,
        // mask 576 (64 + 512) yields an UNANSWERED state and chapter 0.
        this(info, (mask & 2) != 0 ? null : question, (mask & 4) != 0 ? null : passageQuestions, questionId, (mask & 16) != 0 ? new ArrayList() : selectedChoices, (mask & 32) != 0 ? null : blankAns, (mask & 64) != 0 ? QuestionState.UNANSWERED : submitState, (mask & 128) != 0 ? null : recordedPassageAnswer, (mask & 256) != 0 ? null : recordedAnswer, (mask & 512) != 0 ? 0 : chapterId);
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Returns 0 because none of the written fields carries file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "equals", Object.class);
        // Unlike the getters, a registered patch with callSuper() true does not fall through to
        // the field comparison. It returns Object.equals, which is identity.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // An identical reference is equal without comparing any fields.
        if(!(this != other)){
            return true;
        } else {
            if (other instanceof QuestionData) {
                QuestionData data = (QuestionData)other;
                // Intrinsics.areEqual treats two nulls as equal. passageQuestions goes through
                // ArrayList.equals, which calls equals on each child, so the whole subtree is
                // compared.
                if (Intrinsics.areEqual(this.questionInfo, data.questionInfo) && Intrinsics.areEqual(this.question, data.question) && Intrinsics.areEqual(this.passageQuestions, data.passageQuestions) && this.questionId == data.questionId && Intrinsics.areEqual(this.selectedChoices, data.selectedChoices) && Intrinsics.areEqual((Object) this.blankAns, (Object) data.blankAns) && Intrinsics.areEqual(this.submitState, data.submitState) && Intrinsics.areEqual(this.recordedPassageAnswer, data.recordedPassageAnswer) && Intrinsics.areEqual(this.recordedAnswer, data.recordedAnswer) && this.chapterId == data.chapterId) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "hashCode", null);
        // As in equals, callSuper() true returns the identity-based Object.hashCode instead of the
        // field hash, which keeps the two methods consistent.
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return Conversions.intValue(super.hashCode());
        }
        Info info = this.questionInfo;
        // Each step adds a field's hash and then multiplies by 31, and a null field contributes 0.
        // The order of fields matches equals.
        int result = (info != null ? info.hashCode() : 0) * 31;

        QuestionItem questionItem = this.question;
        result = (result + (questionItem != null ? questionItem.hashCode() : 0)) * 31;

        ArrayList questionDataList = this.passageQuestions;
        result = (result + (questionDataList != null ? questionDataList.hashCode() : 0)) * 31;

        long id = this.questionId;
        // This folds the 64-bit id into an int by XORing its high and low halves. For id 2^32 + 3,
        // the shift gives 1, XOR gives 2^32 + 2, and the int cast keeps 2.
        result = (result + (int)(id ^ id >>> 32)) * 31;

        ArrayList longList = this.selectedChoices;
        result = (result + (longList != null ? longList.hashCode() : 0)) * 31;

        String str = this.blankAns;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;

        QuestionState questionState = this.submitState;
        result = (result + (questionState != null ? questionState.hashCode() : 0)) * 31;

        HashMap hashMap = this.recordedPassageAnswer;
        result = (result + (hashMap != null ? hashMap.hashCode() : 0)) * 31;

        RecordAnswer recordAnswer = this.recordedAnswer;
        // chapterId is added after the final multiply, so it enters the hash unscaled.
        result = (result + (null != recordAnswer ? recordAnswer.hashCode() : 0)) * 31 + this.chapterId;

        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists, maps and nested entries are printed through their own toString. A deep child tree
        // therefore produces a correspondingly long string.
        return "QuestionData(questionInfo=" + this.questionInfo + ", question=" + this.question + ", passageQuestions=" + this.passageQuestions + ", questionId=" + this.questionId + ", selectedChoices=" + this.selectedChoices + ", blankAns=" + this.blankAns + ", submitState=" + this.submitState + ", recordedPassageAnswer=" + this.recordedPassageAnswer + ", recordedAnswer=" + this.recordedAnswer + ", chapterId=" + this.chapterId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionData.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }

        // A null parcel fails here, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Info info = this.questionInfo;

        // The flag of 1 or 0 is what createFromParcel reads to decide whether an Info follows.
        if(info != null){
            parcel.writeInt(1);
            info.writeToParcel(parcel,0);
        } else {
            parcel.writeInt(0);
        }
        QuestionItem questionItem = this.question;

        if(questionItem != null){
            parcel.writeInt(1);
            questionItem.writeToParcel(parcel,0);
        } else {
            parcel.writeInt(0);
        }

        Collection<QuestionData> questions = this.passageQuestions;

        if(questions != null){
            parcel.writeInt(1);
            // The count goes first, so the reader can size its list and know when to stop. Each
            // child then writes its full layout recursively, depth-first.
            parcel.writeInt(questions.size());

            Iterator<QuestionData> questionIterator = questions.iterator();

            while(questionIterator.hasNext()){
                QuestionData item = questionIterator.next();
                item.writeToParcel(parcel,0);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeLong(this.questionId);
        Collection<Long> choices = this.selectedChoices;

        // No flag is written here, so selectedChoices must be non-null at this point.
        parcel.writeInt(choices.size());

        Iterator<Long> choiceIterator = choices.iterator();

        while(choiceIterator.hasNext()) {
            Long element = choiceIterator.next();
            // Each Long is unboxed to a primitive, so the list's elements must be non-null.
            parcel.writeLong(element);
        }

        parcel.writeString(this.blankAns);
        // The enum is written by name, which createFromParcel turns back with Enum.valueOf.
        // Renaming a constant breaks Parcels written under the old name.
        parcel.writeString(this.submitState.name());
        Map<Long, RecordAnswer> answers = this.recordedPassageAnswer;
        if (answers != null) {
            parcel.writeInt(1);

            parcel.writeInt(answers.size());
            Iterator<Map.Entry<Long, RecordAnswer>> entryIterator = answers.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Map.Entry<Long, RecordAnswer> entry = entryIterator.next();
                // Key first, then value, which is the order createFromParcel reads each pair in.
                parcel.writeLong(entry.getKey().longValue());
                entry.getValue().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        RecordAnswer recordAnswer = this.recordedAnswer;
        if (recordAnswer != null) {
            parcel.writeInt(1);
            recordAnswer.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // Written last to match the final readInt in createFromParcel. Any new field must be added
        // at the same position on both sides.
        parcel.writeInt(this.chapterId);
    }


}
