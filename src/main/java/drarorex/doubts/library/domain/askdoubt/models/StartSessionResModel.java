/*
 * Carries the reply to starting a doubt session: routing flags, feedback and question lists, chat
 * messages, session details and optional suggestions, read from snake_case Gson keys. The
 * constructor rejects null feedbackQuestions, messages, questions and sessionForSuggestion, which
 * lets writeToParcel write those three lists as a bare size plus elements and lets the creator
 * always rebuild them as lists. The other reference fields may be null; each one except errorCode
 * gets a 1/0 presence int, and errorCode relies on Parcel's null-aware strings. ChatMessage items
 * and sessionForSuggestion go through Java serialization, while the other nested models use their
 * own parcel writers. equals, hashCode and toString cover all twelve fields.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.Suggestion;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;

public final class StartSessionResModel implements Parcelable {
    /**
     * The framework looks up this static CREATOR to unparcel instances; it must stay public and
     * yield this class.
     */
    public static final Creator CREATOR = (Creator)(new StartSessionResModel.StartSessionResModelCreator());
    @SerializedName("continue_to_tutor_allowed")
    private final boolean continueToTutorAllowed;
    @SerializedName("feedback_questions")
    private final List<SuggestionFeedbackQuestion> feedbackQuestions;
    @SerializedName("messages")
    private final List<ChatMessage> messages;
    @SerializedName("questions")
    private final List<Question> questions;
    @SerializedName("redirect_to_tutor")
    private final boolean redirectToTutor;
    @SerializedName("session")
    private final DoubtSession session;
    /**
     * The JSON key is error, while the field and its getter use errorCode.
     */
    @SerializedName("error")
    private final String errorCode;
    /**
     * Boxed, unlike the primitive flag in SessionWithSuggestionModel, so it can be null and is
     * parceled with an extra presence int.
     */
    @SerializedName("is_doubt_broadcasted")
    private final Boolean isDoubtBroadcasted;
    /**
     * Its type is passed to writeSerializable, so it is stored with Java serialization rather than
     * as a Parcelable.
     */
    @SerializedName("session_for_suggestion")
    private final SessionMessage sessionForSuggestion;
    @SerializedName("suggestions")
    private final List<Suggestion> suggestions;
    @SerializedName("experimental_data")
    private final ExperimentalData experimentalData;
    @SerializedName("show_single_suggestion")
    private final Boolean showSingleSuggestion;

    public final List<SuggestionFeedbackQuestion> getFeedbackQuestions() {
        return this.feedbackQuestions;
    }

    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final DoubtSession getSession() {
        return this.session;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final Boolean isDoubtBroadcasted() {
        return this.isDoubtBroadcasted;
    }

    public final List<Suggestion> getSuggestions() {
        return this.suggestions;
    }

    public final ExperimentalData getExperimentalData() {
        return this.experimentalData;
    }

    public final Boolean getShowSingleSuggestion() {
        return this.showSingleSuggestion;
    }

    /**
     * The four checked arguments must be non-null, or the Kotlin check throws before any field is
     * set. session, errorCode, suggestions, experimentalData and both Booleans are stored as given
     * and may be null.
     */
    public StartSessionResModel(boolean continueToTutorAllowed, List<SuggestionFeedbackQuestion> feedbackQuestions, List<ChatMessage> messages, List<Question> questions, boolean redirectToTutor, DoubtSession session, String errorCode, Boolean isDoubtBroadCasted, SessionMessage sessionForSuggestion, List<Suggestion> suggestions, ExperimentalData experimentalData, Boolean showSingleSuggestion) {
        super();
        Intrinsics.checkParameterIsNotNull(feedbackQuestions, "feedbackQuestions");
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        Intrinsics.checkParameterIsNotNull(questions, "questions");
        Intrinsics.checkParameterIsNotNull(sessionForSuggestion, "sessionForSuggestion");
        this.continueToTutorAllowed = continueToTutorAllowed;
        this.feedbackQuestions = feedbackQuestions;
        this.messages = messages;
        this.questions = questions;
        this.redirectToTutor = redirectToTutor;
        this.session = session;
        this.errorCode = errorCode;
        this.isDoubtBroadcasted = isDoubtBroadCasted;
        this.sessionForSuggestion = sessionForSuggestion;
        this.suggestions = suggestions;
        this.experimentalData = experimentalData;
        this.showSingleSuggestion = showSingleSuggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be a
     * StartSessionResModel whose twelve fields all match, with booleans compared by == and the
     * rest by the null-safe Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StartSessionResModel) {
                StartSessionResModel model = (StartSessionResModel)o;
                if (this.continueToTutorAllowed == model.continueToTutorAllowed && Intrinsics.areEqual(this.feedbackQuestions, model.feedbackQuestions) && Intrinsics.areEqual(this.messages, model.messages) && Intrinsics.areEqual(this.questions, model.questions) && this.redirectToTutor == model.redirectToTutor && Intrinsics.areEqual(this.session, model.session) && Intrinsics.areEqual(this.errorCode, model.errorCode) && Intrinsics.areEqual(this.isDoubtBroadcasted, model.isDoubtBroadcasted) && Intrinsics.areEqual(this.sessionForSuggestion, model.sessionForSuggestion) && Intrinsics.areEqual(this.suggestions, model.suggestions) && Intrinsics.areEqual(this.experimentalData, model.experimentalData) && Intrinsics.areEqual(this.showSingleSuggestion, model.showSingleSuggestion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order: add the field's hash (0 for null, 1 or 0 for a
     * boolean), then multiply by 31, letting int overflow wrap. For example,
     * continueToTutorAllowed true gives 31, and a null feedbackQuestions then gives (31 + 0) * 31
     * = 961. It uses the same fields as equals, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = (this.continueToTutorAllowed ? 1 : 0) * 31;
        result = (result + (this.feedbackQuestions != null ? this.feedbackQuestions.hashCode() : 0)) * 31;
        result = (result + (this.messages != null ? this.messages.hashCode() : 0)) * 31;
        result = (result + (this.questions != null ? this.questions.hashCode() : 0)) * 31;
        result = (result + (this.redirectToTutor ? 1 : 0)) * 31;
        result = (result + (this.session != null ? this.session.hashCode() : 0)) * 31;
        result = (result + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 31;
        result = (result + (this.isDoubtBroadcasted != null ? this.isDoubtBroadcasted.hashCode() : 0)) * 31;
        result = (result + (this.sessionForSuggestion != null ? this.sessionForSuggestion.hashCode() : 0)) * 31;
        result = (result + (this.suggestions != null ? this.suggestions.hashCode() : 0)) * 31;
        result = (result + (this.experimentalData != null ? this.experimentalData.hashCode() : 0)) * 31;
        return result + (this.showSingleSuggestion != null ? this.showSingleSuggestion.hashCode() : 0);
    }

    /**
     * The label spells isDoubtBroadCasted with a capital C, unlike the field; nested values print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "StartSessionResModel(continueToTutorAllowed=" + this.continueToTutorAllowed + ", feedbackQuestions=" + this.feedbackQuestions + ", messages=" + this.messages + ", questions=" + this.questions + ", redirectToTutor=" + this.redirectToTutor + ", session=" + this.session + ", errorCode=" + this.errorCode + ", isDoubtBroadCasted=" + this.isDoubtBroadcasted + ", sessionForSuggestion=" + this.sessionForSuggestion + ", suggestions=" + this.suggestions + ", experimentalData=" + this.experimentalData + ", showSingleSuggestion=" + this.showSingleSuggestion + ")";
    }

    /**
     * feedbackQuestions, messages and questions are written as size and then elements, with no
     * presence flag, so this needs them non-null, which the constructor's checks guarantee. The
     * creator reads them back in the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.continueToTutorAllowed ? 1 : 0);
        Collection collection = (Collection)this.feedbackQuestions;
        parcel.writeInt(collection.size());
        Iterator iterator = collection.iterator();

        while(iterator.hasNext()) {
            SuggestionFeedbackQuestion feedbackQuestion = (SuggestionFeedbackQuestion)iterator.next();
            feedbackQuestion.writeToParcel(parcel, 0);
        }

        collection = (Collection)this.messages;
        parcel.writeInt(collection.size());
        iterator = collection.iterator();

        // Each ChatMessage goes through Java serialization, which stores its class and data in the
        // parcel instead of calling a Parcelable writer.
        while(iterator.hasNext()) {
            ChatMessage message = (ChatMessage)iterator.next();
            parcel.writeSerializable(message);
        }

        collection = (Collection)this.questions;
        parcel.writeInt(collection.size());
        iterator = collection.iterator();

        while(iterator.hasNext()) {
            Question question = (Question)iterator.next();
            question.writeToParcel(parcel, 0);
        }

        parcel.writeInt(this.redirectToTutor ? 1 : 0);
        // session gets a 1/0 presence int ahead of its own parcel data.
        if (this.session != null) {
            parcel.writeInt(1);
            this.session.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.errorCode);
        // The boxed flag takes two ints, 1 and then 1/0, or a single 0 for null.
        if (this.isDoubtBroadcasted != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.isDoubtBroadcasted ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // No presence flag here, because writeSerializable writes null itself and readSerializable
        // returns it.
        parcel.writeSerializable(this.sessionForSuggestion);
        // Same layout as the other nullable lists: 1, size, then elements, or a lone 0.
        if (this.suggestions != null) {
            parcel.writeInt(1);
            collection = (Collection)this.suggestions;
            parcel.writeInt(collection.size());
            iterator = collection.iterator();

            while(iterator.hasNext()) {
                Suggestion suggestion = (Suggestion)iterator.next();
                suggestion.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        if (this.experimentalData != null) {
            parcel.writeInt(1);
            this.experimentalData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        if (this.showSingleSuggestion != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.showSingleSuggestion ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

    }

    /**
     * Mirrors writeToParcel step by step, so any change to the write order or encoding must be
     * made here at the same position.
     */
    public static final class StartSessionResModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            boolean continueToTutorAllowed = in.readInt() != 0;
            // The size int comes right after the boolean because this list was written without a
            // presence flag. A size of 0 yields an empty list, never null.
            int size = in.readInt();
            List<SuggestionFeedbackQuestion> feedbackQuestions = new ArrayList<>(size);
            int index = 0;

            while(index < size) {
                feedbackQuestions.add((SuggestionFeedbackQuestion) SuggestionFeedbackQuestion.CREATOR.createFromParcel(in));
                ++index;
            }

            size = in.readInt();
            List<ChatMessage> messages = new ArrayList<>(size);
            index = 0;

            while(index < size) {
                // The cast assumes the serialized object is a ChatMessage; another type in the
                // stream would throw ClassCastException.
                messages.add((ChatMessage) in.readSerializable());
                ++index;
            }

            size = in.readInt();
            List<Question> questions = new ArrayList<>(size);
            index = 0;

            while(index < size) {
                questions.add((Question) Question.CREATOR.createFromParcel(in));
                ++index;
            }

            boolean redirectToTutor = in.readInt() != 0;
            // Reads the nested session only after a nonzero presence int; a 0 leaves it null.
            DoubtSession session = in.readInt() != 0 ? (DoubtSession) DoubtSession.CREATOR.createFromParcel(in) : null;
            String errorCode = in.readString();
            // Reads the presence int and then, only when it is nonzero, the value int; the nested
            // conditional boxes the boolean or yields null.
            Boolean isDoubtBroadCasted = in.readInt() != 0 ? in.readInt() != 0 : null;
            SessionMessage sessionForSuggestion = (SessionMessage)in.readSerializable();
            List<Suggestion> suggestions = null;
            // suggestions, unlike the first three lists, keeps a presence flag, so it may come
            // back null.
            if (in.readInt() != 0) {
                size = in.readInt();
                suggestions = new ArrayList<>(size);

                for(index = 0; index < size; ++index) {
                    suggestions.add((Suggestion) Suggestion.CREATOR.createFromParcel(in));
                }
            }

            ExperimentalData experimentalData1 = in.readInt() != 0 ? (ExperimentalData) ExperimentalData.CREATOR.createFromParcel(in) : null;
            Boolean showSingleSuggestion = in.readInt() != 0 ? in.readInt() != 0 : null;
            return new StartSessionResModel(continueToTutorAllowed, feedbackQuestions, messages, questions, redirectToTutor, session, errorCode, isDoubtBroadCasted, sessionForSuggestion, suggestions, experimentalData1, showSingleSuggestion);
        }

        /**
         * Lets the framework allocate a typed array when an array of this class is parceled; the
         * entries start out null.
         */
        @Override
        public final Object[] newArray(int size) {
            return new StartSessionResModel[size];
        }
    }
}
