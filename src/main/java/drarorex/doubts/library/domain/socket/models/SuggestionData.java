/*
 * Holds one suggested question parsed from JSON by Gson: its text, passage, hint, solution,
 * choices and several status flags. It also copies that data through an Android Parcel. Every
 * field is final, so an instance does not change once Gson or the constructor has filled it. A
 * Parcel carries no field names, so writeToParcel and SuggestionDataCreator.createFromParcel must
 * visit the fields in exactly the same order with the same flag layout. equals, hashCode and
 * toString all cover the same twenty-six fields.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SuggestionData implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling. It is a raw Creator, so
     * its methods return Object and callers cast the result, as the nested reads of
     * QuestionChoice.CREATOR do.
     */
    public static final Parcelable.Creator CREATOR = new SuggestionDataCreator();
    /**
     * Boxed Boolean fields such as this one have three states: true, false, and null. That third
     * state is why they take a flag int plus a value int in the parcel, while primitive booleans
     * like correctlyAnswered take one int.
     */
    @SerializedName("already_attempted")
    private final Boolean alreadyAttempted;
    @SerializedName("assertion")
    private final String assertion;
    @SerializedName("choices")
    private final List<QuestionChoice> choices;
    @SerializedName("correctly_answered")
    private final boolean correctlyAnswered;
    @SerializedName("hint")
    private final String hint;
    @SerializedName("hint_available")
    private final Boolean hintAvailable;
    @SerializedName("hint_image")
    private final String hintImage;
    @SerializedName("is_bookmarked")
    private final Boolean isBookmarked;
    @SerializedName("multiple_correct")
    private final Boolean multipleCorrect;
    @SerializedName("passage")
    private final String passage;
    @SerializedName("passage_footer")
    private final String passageFooter;
    @SerializedName("passage_header")
    private final String passageHeader;
    @SerializedName("passage_image")
    private final String passageImage;
    @SerializedName("question")
    private final String question;
    /**
     * Declared as Number, so the concrete boxed type comes from the parser and survives
     * writeSerializable/readSerializable. Because equals uses Objects.equals, an Integer 5 and a
     * Long 5 count as different ids.
     */
    @SerializedName("question_id")
    private final Number questionId;
    @SerializedName("question_image")
    private final String questionImage;
    @SerializedName("question_linked")
    private final Boolean questionLinked;
    @SerializedName("question_status")
    private final String questionStatus;
    @SerializedName("question_style")
    private final String questionStyle;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("solution")
    private final String solution;
    @SerializedName("solution_available")
    private final Boolean solutionAvailable;
    @SerializedName("solution_id")
    private final Number solutionId;
    @SerializedName("solution_image")
    private final String solutionImage;
    /**
     * May be null; writeStringList and createStringArrayList carry that null themselves, without
     * an extra flag.
     */
    @SerializedName("solution_links")
    private final List<String> solutionLinks;
    @SerializedName("remove_margin")
    private final boolean removeMargin;

    /**
     * Stores every argument as given, without copying, so a list passed in stays shared with the
     * caller. createFromParcel passes its values in this same parameter order.
     */
    public SuggestionData(Boolean alreadyAttempted, String assertion, List<QuestionChoice> choices,
            boolean correctlyAnswered, String hint, Boolean hintAvailable, String hintImage, Boolean isBookmarked,
            Boolean multipleCorrect, String passage, String passageFooter, String passageHeader, String passageImage,
            String question, Number questionId, String questionImage, Boolean questionLinked, String questionStatus,
            String questionStyle, String reason, String solution, Boolean solutionAvailable, Number solutionId,
            String solutionImage, List<String> solutionLinks, boolean removeMargin) {
        this.alreadyAttempted = alreadyAttempted;
        this.assertion = assertion;
        this.choices = choices;
        this.correctlyAnswered = correctlyAnswered;
        this.hint = hint;
        this.hintAvailable = hintAvailable;
        this.hintImage = hintImage;
        this.isBookmarked = isBookmarked;
        this.multipleCorrect = multipleCorrect;
        this.passage = passage;
        this.passageFooter = passageFooter;
        this.passageHeader = passageHeader;
        this.passageImage = passageImage;
        this.question = question;
        this.questionId = questionId;
        this.questionImage = questionImage;
        this.questionLinked = questionLinked;
        this.questionStatus = questionStatus;
        this.questionStyle = questionStyle;
        this.reason = reason;
        this.solution = solution;
        this.solutionAvailable = solutionAvailable;
        this.solutionId = solutionId;
        this.solutionImage = solutionImage;
        this.solutionLinks = solutionLinks;
        this.removeMargin = removeMargin;
    }

    /**
     * Objects.equals treats two nulls as equal, and the two primitive booleans are compared with
     * ==. The lists compare element by element, so choice equality depends on
     * QuestionChoice.equals. The class is final, so the instanceof check keeps equality symmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionData)) {
            return false;
        }
        SuggestionData data = (SuggestionData) other;
        return Objects.equals(alreadyAttempted, data.alreadyAttempted)
                && Objects.equals(assertion, data.assertion)
                && Objects.equals(choices, data.choices)
                && correctlyAnswered == data.correctlyAnswered
                && Objects.equals(hint, data.hint)
                && Objects.equals(hintAvailable, data.hintAvailable)
                && Objects.equals(hintImage, data.hintImage)
                && Objects.equals(isBookmarked, data.isBookmarked)
                && Objects.equals(multipleCorrect, data.multipleCorrect)
                && Objects.equals(passage, data.passage)
                && Objects.equals(passageFooter, data.passageFooter)
                && Objects.equals(passageHeader, data.passageHeader)
                && Objects.equals(passageImage, data.passageImage)
                && Objects.equals(question, data.question)
                && Objects.equals(questionId, data.questionId)
                && Objects.equals(questionImage, data.questionImage)
                && Objects.equals(questionLinked, data.questionLinked)
                && Objects.equals(questionStatus, data.questionStatus)
                && Objects.equals(questionStyle, data.questionStyle)
                && Objects.equals(reason, data.reason)
                && Objects.equals(solution, data.solution)
                && Objects.equals(solutionAvailable, data.solutionAvailable)
                && Objects.equals(solutionId, data.solutionId)
                && Objects.equals(solutionImage, data.solutionImage)
                && Objects.equals(solutionLinks, data.solutionLinks)
                && removeMargin == data.removeMargin;
    }

    /**
     * Folds each field into result with the multiply-by-31 step. A null field adds 0 and a
     * primitive boolean adds 1 or 0, and the fields hashed are exactly those equals compares, so
     * equal objects hash alike. For example, with every field null or false except removeMargin,
     * result stays 0 until the last step gives 0*31+1 = 1. Java int arithmetic wraps on overflow,
     * so long chains still give a deterministic value.
     */
    @Override
    public int hashCode() {
        int result = alreadyAttempted != null ? alreadyAttempted.hashCode() : 0;
        result = result * 31 + (assertion != null ? assertion.hashCode() : 0);
        result = result * 31 + (choices != null ? choices.hashCode() : 0);
        result = result * 31 + (correctlyAnswered ? 1 : 0);
        result = result * 31 + (hint != null ? hint.hashCode() : 0);
        result = result * 31 + (hintAvailable != null ? hintAvailable.hashCode() : 0);
        result = result * 31 + (hintImage != null ? hintImage.hashCode() : 0);
        result = result * 31 + (isBookmarked != null ? isBookmarked.hashCode() : 0);
        result = result * 31 + (multipleCorrect != null ? multipleCorrect.hashCode() : 0);
        result = result * 31 + (passage != null ? passage.hashCode() : 0);
        result = result * 31 + (passageFooter != null ? passageFooter.hashCode() : 0);
        result = result * 31 + (passageHeader != null ? passageHeader.hashCode() : 0);
        result = result * 31 + (passageImage != null ? passageImage.hashCode() : 0);
        result = result * 31 + (question != null ? question.hashCode() : 0);
        result = result * 31 + (questionId != null ? questionId.hashCode() : 0);
        result = result * 31 + (questionImage != null ? questionImage.hashCode() : 0);
        result = result * 31 + (questionLinked != null ? questionLinked.hashCode() : 0);
        result = result * 31 + (questionStatus != null ? questionStatus.hashCode() : 0);
        result = result * 31 + (questionStyle != null ? questionStyle.hashCode() : 0);
        result = result * 31 + (reason != null ? reason.hashCode() : 0);
        result = result * 31 + (solution != null ? solution.hashCode() : 0);
        result = result * 31 + (solutionAvailable != null ? solutionAvailable.hashCode() : 0);
        result = result * 31 + (solutionId != null ? solutionId.hashCode() : 0);
        result = result * 31 + (solutionImage != null ? solutionImage.hashCode() : 0);
        result = result * 31 + (solutionLinks != null ? solutionLinks.hashCode() : 0);
        return result * 31 + (removeMargin ? 1 : 0);
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the lists print through their own toString.
        return "SuggestionData(alreadyAttempted=" + alreadyAttempted + ", assertion=" + assertion + ", choices="
                + choices + ", correctlyAnswered=" + correctlyAnswered + ", hint=" + hint + ", hintAvailable="
                + hintAvailable + ", hintImage=" + hintImage + ", isBookmarked=" + isBookmarked
                + ", multipleCorrect=" + multipleCorrect + ", passage=" + passage + ", passageFooter=" + passageFooter
                + ", passageHeader=" + passageHeader + ", passageImage=" + passageImage + ", question=" + question
                + ", questionId=" + questionId + ", questionImage=" + questionImage + ", questionLinked="
                + questionLinked + ", questionStatus=" + questionStatus + ", questionStyle=" + questionStyle
                + ", reason=" + reason + ", solution=" + solution + ", solutionAvailable=" + solutionAvailable
                + ", solutionId=" + solutionId + ", solutionImage=" + solutionImage + ", solutionLinks="
                + solutionLinks + ", removeMargin=" + removeMargin + ")";
    }

    // Nullable values are written as a presence flag (1/0) followed by the value when present.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // TRUE becomes the ints 1,1, FALSE becomes 1,0 and null a lone 0. The creator reads a
        // second int only after a non-zero first one.
        if (alreadyAttempted != null) {
            parcel.writeInt(1);
            parcel.writeInt(alreadyAttempted.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // writeString records null itself, so String fields need no presence flag and read back as
        // null.
        parcel.writeString(assertion);
        // Each choice is written inline with its own writeToParcel rather than writeParcelable. No
        // class name goes into the stream, which is why the creator calls QuestionChoice.CREATOR
        // directly. Every element must be non-null here. Two choices give 1, 2, then each choice's
        // data in list order.
        if (choices != null) {
            parcel.writeInt(1);
            parcel.writeInt(choices.size());
            for (QuestionChoice choice : choices) {
                choice.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // A primitive is never null, so one int is enough and no flag precedes it.
        parcel.writeInt(correctlyAnswered ? 1 : 0);
        parcel.writeString(hint);
        if (hintAvailable != null) {
            parcel.writeInt(1);
            parcel.writeInt(hintAvailable.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(hintImage);
        if (isBookmarked != null) {
            parcel.writeInt(1);
            parcel.writeInt(isBookmarked.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        if (multipleCorrect != null) {
            parcel.writeInt(1);
            parcel.writeInt(multipleCorrect.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(passage);
        parcel.writeString(passageFooter);
        parcel.writeString(passageHeader);
        parcel.writeString(passageImage);
        parcel.writeString(question);
        // Number is Serializable, so the id goes in with its concrete class and comes back as the
        // same type. The Parcel's serializable methods also carry a null id without a separate
        // flag.
        parcel.writeSerializable(questionId);
        parcel.writeString(questionImage);
        if (questionLinked != null) {
            parcel.writeInt(1);
            parcel.writeInt(questionLinked.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(questionStatus);
        parcel.writeString(questionStyle);
        parcel.writeString(reason);
        parcel.writeString(solution);
        if (solutionAvailable != null) {
            parcel.writeInt(1);
            parcel.writeInt(solutionAvailable.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeSerializable(solutionId);
        parcel.writeString(solutionImage);
        // A null list is stored as a count of -1, which createStringArrayList turns back into
        // null.
        parcel.writeStringList(solutionLinks);
        parcel.writeInt(removeMargin ? 1 : 0);
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back what writeToParcel wrote, field for field. Changing the order or flag layout on
     * only one side shifts every later read and scrambles the result.
     */
    public static final class SuggestionDataCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates the condition before the branch, so the flag int is consumed first
            // and the value int only when the flag is non-zero.
            Boolean alreadyAttempted = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String assertion = in.readString();
            ArrayList<QuestionChoice> choices;
            // A zero flag means choices was null. A non-zero flag is followed by the element count
            // and then that many inline QuestionChoice records.
            if (in.readInt() != 0) {
                int count = in.readInt();
                // The list is sized to the count, and the loop counts down to zero, reading one
                // choice per step. A count of 0 gives an empty list, which stays distinct from the
                // null written for an absent list.
                choices = new ArrayList<>(count);
                for (; count != 0; count--) {
                    choices.add((QuestionChoice) QuestionChoice.CREATOR.createFromParcel(in));
                }
            } else {
                choices = null;
            }
            boolean correctlyAnswered = in.readInt() != 0;
            String hint = in.readString();
            Boolean hintAvailable = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String hintImage = in.readString();
            Boolean isBookmarked = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            Boolean multipleCorrect = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String passage = in.readString();
            String passageFooter = in.readString();
            String passageHeader = in.readString();
            String passageImage = in.readString();
            String question = in.readString();
            // The cast restores the static type; the object keeps whatever Number subclass was
            // written.
            Number questionId = (Number) in.readSerializable();
            String questionImage = in.readString();
            Boolean questionLinked = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String questionStatus = in.readString();
            String questionStyle = in.readString();
            String reason = in.readString();
            String solution = in.readString();
            Boolean solutionAvailable = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            Number solutionId = (Number) in.readSerializable();
            String solutionImage = in.readString();
            // Returns null when the writer recorded a null list, otherwise a new ArrayList of the
            // strings.
            List<String> solutionLinks = in.createStringArrayList();
            boolean removeMargin = in.readInt() != 0;
            return new SuggestionData(alreadyAttempted, assertion, choices, correctlyAnswered, hint, hintAvailable,
                    hintImage, isBookmarked, multipleCorrect, passage, passageFooter, passageHeader, passageImage,
                    question, questionId, questionImage, questionLinked, questionStatus, questionStyle, reason,
                    solution, solutionAvailable, solutionId, solutionImage, solutionLinks, removeMargin);
        }

        /**
         * Parcel uses this when reading arrays of this type; the array starts out full of nulls.
         */
        @Override
        public final Object[] newArray(int size) {
            return new SuggestionData[size];
        }
    }
}
