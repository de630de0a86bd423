/*
 * Describes a question by chapter, id and type plus a nested SuggestionData payload, mapped from
 * the JSON keys chapter, data, id and type through Gson, and passed between components as a
 * Parcelable. The parcel layout is chapter, then SuggestionData's own parcel section, then id and
 * type. The creator reads them back in that same order and delegates the middle section to
 * SuggestionData's creator.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.socket.models.SuggestionData;

public final class Question implements Parcelable {

    @SerializedName("chapter")
    private final String chapter;

    @SerializedName("data")
    private final SuggestionData suggestionData;

    @SerializedName("id")
    private final String id;

    @SerializedName("type")
    private final String type;

    /**
     * Only chapter may be null; suggestionData, id and type each throw on null.
     */
    public Question(String chapter, SuggestionData suggestionData, String id, String type) {
        Intrinsics.checkParameterIsNotNull(suggestionData, "suggestionData");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.chapter = chapter;
        this.suggestionData = suggestionData;
        this.id = id;
        this.type = type;
    }

    public static final Parcelable.Creator CREATOR = new Question.QuestionCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * All four fields must match; a null chapter equals only another null chapter.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Question) {
                Question question = (Question)other;
                if(Intrinsics.areEqual(this.chapter, question.chapter) &&
                        Intrinsics.areEqual(this.suggestionData, question.suggestionData) &&
                        Intrinsics.areEqual(this.id, question.id) &&
                        Intrinsics.areEqual(this.type, question.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields in declaration order with multiplier 31, counting null as 0. With
     * chapter null, suggestion hash s, id hash i and type hash t: 31s, then (31s + i) * 31 = 961s
     * + 31i, plus t.
     */
    public int hashCode() {
        String text = this.chapter;
        int result = (text != null?text.hashCode():0) * 31;
        SuggestionData data = this.suggestionData;
        int partial = (result + (data != null?data.hashCode():0)) * 31;
        text = this.id;
        result = (text != null?text.hashCode():0);
        int combined = (partial + result) * 31;
        text = this.type;
        return combined + (text != null?text.hashCode():0);
    }

    public String toString() {
        return "Question(chapter=" + this.chapter + ", suggestionData=" + this.suggestionData + ", id=" + this.id + ", type=" + this.type + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.chapter);
        // SuggestionData writes itself inline between chapter and id, so any change to its layout
        // shifts everything read after it.
        this.suggestionData.writeToParcel(parcel, 0);
        parcel.writeString(this.id);
        parcel.writeString(this.type);
    }

    public static final class QuestionCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments evaluate left to right: chapter, then the SuggestionData consuming its own
            // section, then id and type.
            return new Question(in.readString(), (SuggestionData) SuggestionData.CREATOR.createFromParcel(in), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new Question[size];
        }
    }
}
