/*
 * Describes one suggestion with a chapter, a score, a nested SuggestionData payload, an id and a
 * type, mapped from JSON by Gson and passed between Android components as a Parcelable. Each
 * nullable non-string field is written behind a 1/0 presence flag, and the nested data is written
 * inline through its own writeToParcel instead of writeParcelable. SuggestionCreator reads the
 * fields back in the identical order: chapter, score, data, id, type.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Suggestion implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SuggestionCreator();
    @SerializedName("chapter")
    private final String chapter;
    @SerializedName("score")
    private final Double score;
    @SerializedName("data")
    private final SuggestionData suggestionData;
    @SerializedName("id")
    private final Long id;
    @SerializedName("type")
    private final String type;

    public Suggestion(String chapter, Double score, SuggestionData suggestionData, Long id, String type) {
        this.chapter = chapter;
        this.score = score;
        this.suggestionData = suggestionData;
        this.id = id;
        this.type = type;
    }

    public final SuggestionData getSuggestionData() {
        return this.suggestionData;
    }

    public final Long getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Suggestion) {
                Suggestion suggestion = (Suggestion)other;
                // All five fields are compared null-safely; the data comparison relies on
                // SuggestionData's own equals.
                if (Intrinsics.areEqual(this.chapter, suggestion.chapter) && Intrinsics.areEqual(this.score, suggestion.score) && Intrinsics.areEqual(this.suggestionData, suggestion.suggestionData) && Intrinsics.areEqual(this.id, suggestion.id) && Intrinsics.areEqual(this.type, suggestion.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.chapter;
        int chapterHash = text != null ? text.hashCode() : 0;
        Double score = this.score;
        int scoreHash = score != null ? score.hashCode() : 0;
        SuggestionData data = this.suggestionData;
        int dataHash = data != null ? data.hashCode() : 0;
        Long id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        text = this.type;
        // Double and Long hash from their bit patterns, so a score of 0.0 and one of -0.0 hash
        // differently, matching Double.equals, which also treats them as unequal.
        return (((chapterHash * 31 + scoreHash) * 31 + dataHash) * 31 + idHash) * 31 + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Suggestion(chapter=" + this.chapter + ", score=" + this.score + ", data=" + this.suggestionData + ", id=" + this.id + ", type=" + this.type + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.chapter);
        Double score = this.score;
        // A present score writes 1 then the double; a null writes only 0, which tells the creator
        // to skip the double read.
        if (score != null) {
            parcel.writeInt(1);
            Double value = this.score;
            parcel.writeDouble(value);
        } else {
            parcel.writeInt(0);
        }

        SuggestionData data = this.suggestionData;
        if (data != null) {
            parcel.writeInt(1);
            // The nested data is written inline with flags 0 and no class name, so reading it back
            // needs SuggestionData.CREATOR called directly at this point in the stream.
            data.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        Long id = this.id;
        if (id != null) {
            parcel.writeInt(1);
            id = this.id;
            // The id is written as a 64-bit long, paired with readLong in the creator.
            parcel.writeLong(id);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.type);
    }

    public static final class SuggestionCreator implements Creator {
        @Override
        public Suggestion createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String chapter = in.readString();
            Double score;
            if (in.readInt() != 0) {
                score = in.readDouble();
            } else {
                score = (Double)null;
            }

            SuggestionData data;
            if (in.readInt() != 0) {
                // The creator is called directly because no class name was written ahead of the
                // nested data.
                Creator dataCreator = SuggestionData.CREATOR;
                data = (SuggestionData)dataCreator.createFromParcel(in);
            } else {
                data = (SuggestionData)null;
            }

            Long id;
            if (in.readInt() != 0) {
                id = in.readLong();
            } else {
                id = (Long)null;
            }

            // type is read last, matching the final writeString in writeToParcel.
            return new Suggestion(chapter, score, data, id, in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Suggestion[size];
        }
    }
}
