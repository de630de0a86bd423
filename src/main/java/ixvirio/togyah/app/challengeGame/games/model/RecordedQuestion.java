/*
 * Records one answered question: its action, whether the answer was correct, the question id, the
 * chosen choice ids, the right answer ids and the choice items. Each field carries a JSON key for
 * Gson, and the class also has a form that can be written to and read back from an Android Parcel.
 * writeToParcel and ParcelCreator.createFromParcel must stay in step: one writes the scalars and
 * then three lists, each preceded by its length, and the other reads them back in the same order
 * to build a new instance. As in the other models, each public method runs a Patch from
 * EvdezoCrashReporter instead of its own body when one is found whose callSuper() is false.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class RecordedQuestion implements Parcelable {
    /**
     * Android looks up a static field with this exact name to rebuild Parcelable objects. It is a
     * raw Creator, so its results come back typed as Object.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("action")
    private final String action;
    @SerializedName("is_correctly_answer")
    private final boolean isCorrectlyAnswer;
    @SerializedName("id")
    private final int questionId;
    /**
     * Elements must be non-null, since writeToParcel unboxes each one into writeLong.
     */
    @SerializedName("selected_choice")
    private final List<Long> selectedChoice;
    @SerializedName("right_answers")
    private final List<Long> rightAnswers;
    @SerializedName("choices")
    private final List<ChoicesItem> choices;

    /**
     * Key "a"; a handling patch's result is unboxed with Conversions.booleanValue.
     */
    public final boolean isCorrect() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return isCorrectlyAnswer;
        }
    }

    /**
     * Returns the stored selectedChoice list itself, not a copy, so changes made through it show
     * up in equals, hashCode and the parcel.
     */
    public final List<Long> getChoiceIds() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List<Long>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return selectedChoice;
        }
    }

    /**
     * Throws if action or any of the three lists is null; the lists are kept as given, not copied.
     */
    public RecordedQuestion(String action, boolean isCorrectlyAnswer, int questionId, List<Long> selectedChoice, List<Long> rightAnswers, List<ChoicesItem> choices) {
        super();
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(selectedChoice, "selectedChoice");
        Intrinsics.checkParameterIsNotNull(rightAnswers, "rightAnswers");
        Intrinsics.checkParameterIsNotNull(choices, "choices");
        this.action = action;
        this.isCorrectlyAnswer = isCorrectlyAnswer;
        this.questionId = questionId;
        this.selectedChoice = selectedChoice;
        this.rightAnswers = rightAnswers;
        this.choices = choices;
    }

    // Replaces every argument whose bit is set in the mask with its default value.
    public RecordedQuestion(String action, boolean isCorrectlyAnswer, int questionId, List selectedChoice, List rightAnswers, List choices, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 32 cover all six arguments. For example, mask 24 (8 + 16) replaces
        // selectedChoice and rightAnswers with new empty lists and keeps the rest. Each default
        // list is a fresh ArrayList, so two defaulted instances never share a list.
        this((mask & 1) != 0 ? "" : action,
                (mask & 2) != 0 ? false : isCorrectlyAnswer,
                (mask & 4) != 0 ? 0 : questionId,
                (mask & 8) != 0 ? (List) new ArrayList() : selectedChoice,
                (mask & 16) != 0 ? (List) new ArrayList() : rightAnswers,
                (mask & 32) != 0 ? (List) new ArrayList() : choices);
    }

    public RecordedQuestion() {
        // Mask 63 sets all six bits, giving an empty action, false, id 0 and three new empty
        // lists. Gson uses this constructor when present, so JSON keys that are missing keep these
        // defaults.
        this((String)null, false, 0, (List)null, (List)null, (List)null, 63, (DefaultConstructorMarker)null);
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "toString", null);
        // A found patch with callSuper() true gives Object.toString instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Labels questionId as "id", matching its JSON key rather than the field name.
        return "RecordedQuestion(action=" + this.action + ", isCorrectlyAnswer=" + this.isCorrectlyAnswer + ", id=" + this.questionId + ", selectedChoice=" + this.selectedChoice + ", rightAnswers=" + this.rightAnswers + ", choices=" + this.choices + ")";
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "hashCode", null);
        // A found patch with callSuper() true yields the identity-based Object.hashCode.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String action = this.action;
        int actionHash = (action != null ? action.hashCode() : 0) * 31;
        byte correct = this.isCorrectlyAnswer ? (byte)1 : 0;
        // Mixes the six fields in declaration order, multiplying by 31 between each, and each list
        // contributes its List.hashCode. For the default instance the action, flag and id give 0
        // and each empty list hashes to 1, so the steps run 0, 1, 32 and the result is 993.
        int result = (((((actionHash + correct) * 31 + this.questionId) * 31 + (this.selectedChoice != null ? this.selectedChoice.hashCode() : 0)) * 31 + (this.rightAnswers != null ? this.rightAnswers.hashCode() : 0)) * 31 + (this.choices != null ? this.choices.hashCode() : 0));
        return result;
    }

    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "equals", Object.class);
        // A found patch with callSuper() true compares by identity through Object.equals.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof RecordedQuestion) {
                RecordedQuestion question = (RecordedQuestion)other;
                // The lists are compared with their own equals, so element order matters, and
                // ChoicesItem elements are compared with ChoicesItem's equals.
                if (Intrinsics.areEqual(this.action, question.action) && this.isCorrectlyAnswer == question.isCorrectlyAnswer && this.questionId == question.questionId && Intrinsics.areEqual(this.selectedChoice, question.selectedChoice) && Intrinsics.areEqual(this.rightAnswers, question.rightAnswers) && Intrinsics.areEqual(this.choices, question.choices)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // 0 is the Parcelable value for contents that hold no file descriptors.
            return 0;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
            // Returns at once after a handling patch, so nothing below is written to the parcel.
            return;
        }
        // The layout is the action string, correctness as int 1 or 0, the id, then three lists,
        // each written as its size followed by its elements. createFromParcel reads in exactly
        // this order, so any change must be made to both methods.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.action);
        parcel.writeInt(this.isCorrectlyAnswer ? 1 : 0);
        parcel.writeInt(this.questionId);
        // For example, selectedChoice [5, 7] is written as int 2 followed by longs 5 and 7.
        parcel.writeInt(this.selectedChoice.size());
        for (Long choice : this.selectedChoice) {
            parcel.writeLong(choice);
        }

        parcel.writeInt(this.rightAnswers.size());
        for (Long answer : this.rightAnswers) {
            parcel.writeLong(answer);
        }

        parcel.writeInt(this.choices.size());
        for (ChoicesItem item : this.choices) {
            // Each item writes itself with flags 0 rather than the flags passed in. All items
            // share one parcel position, so ChoicesItem.CREATOR must read back exactly what this
            // writes, or every later read shifts.
            item.writeToParcel(parcel, 0);
        }
    }

    @EvdezoInclude
    public static final class ParcelCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.ParcelCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                // A handling patch's result is returned unchanged, without reading from the
                // parcel.
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{in}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(in, "in");
                String action = in.readString();
                // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                // writes.
                boolean isCorrectlyAnswer = in.readInt() != 0;
                int questionId = in.readInt();

                // The count both sizes the list and drives the loop down to zero. A count of 0
                // gives an empty list and reads nothing more for that list.
                int count = in.readInt();
                ArrayList<Long> selectedChoice = new ArrayList<>(count);
                for (; count != 0; --count) {
                    selectedChoice.add(in.readLong());
                }

                count = in.readInt();
                ArrayList<Long> rightAnswers = new ArrayList<>(count);
                for (; count != 0; --count) {
                    rightAnswers.add(in.readLong());
                }

                count = in.readInt();
                ArrayList<ChoicesItem> choices = new ArrayList<>(count);
                for (; count != 0; --count) {
                    choices.add((ChoicesItem) ChoicesItem.CREATOR.createFromParcel(in));
                }

                // Goes through the checking constructor, passing it the three freshly filled
                // lists.
                return (Object) new RecordedQuestion(action, isCorrectlyAnswer, questionId, selectedChoice, rightAnswers, choices);
            }
        }

        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(ParcelCreator.class, "newArray", Integer.TYPE);
            // Unless a patch handles it, returns a new RecordedQuestion array of the requested
            // size with every slot null.
            return patch != null && !patch.callSuper()
                    ? (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint())
                    : new RecordedQuestion[size];
        }
    }
}
