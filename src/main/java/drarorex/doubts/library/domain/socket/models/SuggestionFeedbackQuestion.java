/*
 * Holds a feedback question parsed from JSON: a title, an integer id, a description and a list of
 * Reason objects. It also copies them through an Android Parcel. writeToParcel and the creator
 * handle the fields in the same order, with reasons written as a count followed by each Reason
 * inline. The getters return the stored references directly, so callers share the reasons list.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SuggestionFeedbackQuestion implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SuggestionFeedbackQuestionCreator();
    @SerializedName("title")
    private final String title;
    @SerializedName("id")
    private final int id;
    @SerializedName("description")
    private final String description;
    /**
     * Unlike choices in SuggestionData, this list has no presence flag in the parcel, so it must
     * be non-null when the object is parcelled. After unparcelling it is always a non-null
     * ArrayList.
     */
    @SerializedName("reasons")
    private final List<Reason> reasons;

    public SuggestionFeedbackQuestion(String title, int id, String description, List<Reason> reasons) {
        this.title = title;
        this.id = id;
        this.description = description;
        this.reasons = reasons;
    }

    public final String getTitle() {
        return title;
    }

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }

    public final List<Reason> getReasons() {
        return reasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionFeedbackQuestion)) {
            return false;
        }
        SuggestionFeedbackQuestion question = (SuggestionFeedbackQuestion) other;
        // Compares all four fields; id is a primitive compared with ==, and reasons compares
        // element by element through Reason.equals.
        return Objects.equals(title, question.title) && id == question.id
                && Objects.equals(description, question.description) && Objects.equals(reasons, question.reasons);
    }

    @Override
    public int hashCode() {
        // For title null, id 3, description null and reasons null, result goes 0, then 0*31+3 = 3,
        // then 93, then 2883.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + id;
        result = result * 31 + (description != null ? description.hashCode() : 0);
        return result * 31 + (reasons != null ? reasons.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SuggestionFeedbackQuestion(title=" + title + ", id=" + id + ", description=" + description
                + ", reasons=" + reasons + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeInt(id);
        parcel.writeString(description);
        // The count goes first so the creator knows how many Reason records follow. size() is
        // called without a check, which is why reasons must be non-null here.
        parcel.writeInt(reasons.size());
        for (Reason reason : reasons) {
            reason.writeToParcel(parcel, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class SuggestionFeedbackQuestionCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            String title = in.readString();
            int id = in.readInt();
            String description = in.readString();
            // The count drives the countdown loop below; a count of 0 yields an empty list.
            int count = in.readInt();
            ArrayList<Reason> reasons = new ArrayList<>(count);
            for (; count != 0; count--) {
                // Reasons were written inline, without a class name, so Reason.CREATOR must read
                // them directly.
                reasons.add((Reason) Reason.CREATOR.createFromParcel(in));
            }
            return new SuggestionFeedbackQuestion(title, id, description, reasons);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SuggestionFeedbackQuestion[size];
        }
    }
}
