/*
 * Holds one doubt session's suggestions, questions, feedback questions, doubt details and flags,
 * filled from JSON through Gson's @SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order, and the nested
 * creator rebuilds an instance by reading that same order back, so the two must always change
 * together. Nullable lists, the nested ExperimentalData and the boxed Boolean are each preceded by
 * a 1/0 presence int, while strings rely on Parcel's own null handling. A second constructor
 * replaces some arguments with defaults chosen by a bit mask, then delegates to the full
 * constructor.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import drarorex.doubts.library.domain.socket.models.Suggestion;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;

public final class SessionWithSuggestionModel implements Parcelable {
    /**
     * Android reads this public static CREATOR field to rebuild instances from a Parcel, so it
     * must stay a Creator that yields this class.
     */
    public static final Creator CREATOR = (Creator)(new SessionWithSuggestionModel.SessionWithSuggestionModelCreator());
    @SerializedName("suggestions")
    private List<Suggestion> suggestions;
    @SerializedName("questions")
    private List<Question> questions;
    @SerializedName("isSuggestions")
    private final boolean isSuggestions;
    @SerializedName("sessionId")
    private final int sessionId;
    @SerializedName("errorCode")
    private final String errorCode;
    /**
     * The JSON key spells BroadCasted with a capital C, so it differs from the field name; Gson
     * matches on the key, not the field.
     */
    @SerializedName("isDoubtBroadCasted")
    private final boolean isDoubtBroadcasted;
    @SerializedName("sessionState")
    private final String sessionState;
    @SerializedName("feedbackQuestions")
    private final List<SuggestionFeedbackQuestion> feedbackQuestions;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("doubtText")
    private final String doubtText;
    /**
     * imageId and subjectId become -1 when the mask constructor has their bits set.
     */
    @SerializedName("imageId")
    private final int imageId;
    @SerializedName("subjectId")
    private final int subjectId;
    @SerializedName("subjectName")
    private final String subjectName;
    @SerializedName("experimental_data")
    private final ExperimentalData experimentalData;
    /**
     * A boxed Boolean, so null is a third state, and the parcel format keeps it with an extra
     * presence int.
     */
    @SerializedName("show_single_suggestion")
    private final Boolean showSingleSuggestion;

    public final List<Suggestion> getSuggestions() {
        return this.suggestions;
    }

    public final boolean isSuggestions() {
        return this.isSuggestions;
    }

    public final int getSessionId() {
        return this.sessionId;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final boolean isDoubtBroadcasted() {
        return this.isDoubtBroadcasted;
    }

    public final String getSessionState() {
        return this.sessionState;
    }

    public final List<SuggestionFeedbackQuestion> getFeedbackQuestions() {
        return this.feedbackQuestions;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getDoubtText() {
        return this.doubtText;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final ExperimentalData getExperimentalData() {
        return this.experimentalData;
    }

    public final Boolean getShowSingleSuggestion() {
        return this.showSingleSuggestion;
    }

    /**
     * Stores every argument as given, with no null checks, so any list, string, ExperimentalData
     * or Boolean may be null afterwards.
     */
    public SessionWithSuggestionModel(List<Suggestion> suggestions, List<Question> questions, boolean isSuggestions, int sessionId, String errorCode, boolean isDoubtBroadcasted, String sessionState, List<SuggestionFeedbackQuestion> feedbackQuestions, String imageUrl, String doubtText, int imageId, int subjectId, String subjectName, ExperimentalData experimentalData, Boolean showSingleSuggestion) {
        super();
        this.suggestions = suggestions;
        this.questions = questions;
        this.isSuggestions = isSuggestions;
        this.sessionId = sessionId;
        this.errorCode = errorCode;
        this.isDoubtBroadcasted = isDoubtBroadcasted;
        this.sessionState = sessionState;
        this.feedbackQuestions = feedbackQuestions;
        this.imageUrl = imageUrl;
        this.doubtText = doubtText;
        this.imageId = imageId;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.experimentalData = experimentalData;
        this.showSingleSuggestion = showSingleSuggestion;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SessionWithSuggestionModel(List suggestions, List questions, boolean isSuggestions, int sessionId, String errorCode, boolean isDoubtBroadcasted, String sessionState, List feedbackQuestions, String imageUrl, String doubtText, int imageId, int subjectId, String subjectName, ExperimentalData experimentalData, Boolean showSingleSuggestion, int defaultsMask, DefaultConstructorMarker marker) {
        // For defaultsMask 1280 (256 + 1024), imageUrl becomes null and imageId becomes -1, while
        // every other argument passes through unchanged. Only bits 256 through 4096 are tested,
        // and marker is never read.
        this(suggestions, questions, isSuggestions, sessionId, errorCode, isDoubtBroadcasted, sessionState, feedbackQuestions,
                (defaultsMask & 256) != 0 ? (String)null : imageUrl,
                (defaultsMask & 512) != 0 ? (String)null : doubtText,
                (defaultsMask & 1024) != 0 ? -1 : imageId,
                (defaultsMask & 2048) != 0 ? -1 : subjectId,
                (defaultsMask & 4096) != 0 ? (String)null : subjectName,
                experimentalData, showSingleSuggestion);
    }

    /**
     * Returns 0, since no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A nullable list is written as 1, its size, then each element through its own writeToParcel,
     * or as a lone 0 when null. For example, two suggestions and null questions produce 1, 2,
     * suggestion, suggestion, 0, and then the scalar fields follow.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Collection collection;
        if (this.suggestions != null) {
            parcel.writeInt(1);
            collection = (Collection)this.suggestions;
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                Suggestion suggestion = (Suggestion)iterator.next();
                // Elements are written inline with flags 0 and no class name, so the reader must
                // rebuild them through Suggestion.CREATOR.
                suggestion.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        if (this.questions != null) {
            parcel.writeInt(1);
            collection = (Collection)this.questions;
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                Question question = (Question)iterator.next();
                question.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // Primitive booleans are stored as 1 or 0 with writeInt, and the creator treats any
        // nonzero int as true.
        parcel.writeInt(this.isSuggestions ? 1 : 0);
        parcel.writeInt(this.sessionId);
        // writeString accepts null and readString returns it back, so strings need no presence
        // flag.
        parcel.writeString(this.errorCode);
        parcel.writeInt(this.isDoubtBroadcasted ? 1 : 0);
        parcel.writeString(this.sessionState);
        if (this.feedbackQuestions != null) {
            parcel.writeInt(1);
            collection = (Collection)this.feedbackQuestions;
            parcel.writeInt(collection.size());
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                SuggestionFeedbackQuestion question = (SuggestionFeedbackQuestion)iterator.next();
                question.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.imageUrl);
        parcel.writeString(this.doubtText);
        parcel.writeInt(this.imageId);
        parcel.writeInt(this.subjectId);
        parcel.writeString(this.subjectName);
        if (this.experimentalData != null) {
            parcel.writeInt(1);
            this.experimentalData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // The nullable Boolean takes two ints, 1 and then its value as 1/0, or a single 0 for
        // null, so true, false and null round-trip as (1,1), (1,0) and (0).
        if (this.showSingleSuggestion != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.showSingleSuggestion ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

    }

    /**
     * Reads the Parcel in exactly the order writeToParcel writes it. Any mismatch in order or
     * count shifts every later read and corrupts the rest of the object.
     */
    public static final class SessionWithSuggestionModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            List<Suggestion> suggestions1 = null;
            // A zero presence flag leaves the list null; otherwise the size presizes the ArrayList
            // and that many elements are read.
            if (in.readInt() != 0) {
                int size = in.readInt();
                suggestions1 = new ArrayList<>(size);

                for(int i = 0; i < size; ++i) {
                    suggestions1.add((Suggestion) Suggestion.CREATOR.createFromParcel(in));
                }
            }

            List<Question> questions1 = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                questions1 = new ArrayList<>(size);

                for(int i = 0; i < size; ++i) {
                    questions1.add((Question) Question.CREATOR.createFromParcel(in));
                }
            }

            // The scalars are read in the same sequence in which they were written, between the
            // questions and feedbackQuestions lists.
            boolean isSuggestions = in.readInt() != 0;
            int sessionId = in.readInt();
            String errorCode = in.readString();
            boolean isDoubtBroadCasted = in.readInt() != 0;
            String sessionState = in.readString();
            List<SuggestionFeedbackQuestion> feedbackQuestions = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                feedbackQuestions = new ArrayList<>(size);

                for(int i = 0; i < size; ++i) {
                    feedbackQuestions.add((SuggestionFeedbackQuestion) SuggestionFeedbackQuestion.CREATOR.createFromParcel(in));
                }
            }

            String imageUrl = in.readString();
            String doubtText = in.readString();
            int imageId = in.readInt();
            int subjectId = in.readInt();
            String subjectName = in.readString();
            ExperimentalData experimentalData1 = in.readInt() != 0 ? (ExperimentalData) ExperimentalData.CREATOR.createFromParcel(in) : null;
            // Reads the presence int first and the value int only when it is nonzero, which
            // mirrors the two-int encoding used by writeToParcel.
            Boolean showSingleSuggestion = in.readInt() != 0 ? in.readInt() != 0 : null;
            return new SessionWithSuggestionModel(suggestions1, questions1, isSuggestions, sessionId, errorCode, isDoubtBroadCasted, sessionState, feedbackQuestions, imageUrl, doubtText, imageId, subjectId, subjectName, experimentalData1, showSingleSuggestion);
        }

        /**
         * Lets the framework allocate a typed array when an array of this class is parceled; the
         * entries start out null.
         */
        @Override
        public final Object[] newArray(int size) {
            return new SessionWithSuggestionModel[size];
        }
    }
}
