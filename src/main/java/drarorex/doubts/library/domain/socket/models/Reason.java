/*
 * Holds one reason record read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and ReasonCreator.createFromParcel must agree
 * on one field order: questionId, action, description, title, type, id, iconIdentifier, with each
 * Integer preceded by a presence flag. equals and hashCode cover all seven fields, so instances
 * built from the same data compare equal and hash alike. Every field is final, so an instance does
 * not change after construction.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Reason implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ReasonCreator();
    @SerializedName("question_id")
    private final Integer questionId;
    @SerializedName("action")
    private final String action;
    @SerializedName("description")
    private final String description;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final String type;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("icon_identifier")
    private final String iconIdentifier;

    /**
     * No argument is checked here; any field may be null, and both writeToParcel and the creator
     * handle a null in each position.
     */
    public Reason(Integer questionId, String action, String description, String title, String type, Integer id, String iconIdentifier) {
        this.questionId = questionId;
        this.action = action;
        this.description = description;
        this.title = title;
        this.type = type;
        this.id = id;
        this.iconIdentifier = iconIdentifier;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconIdentifier() {
        return this.iconIdentifier;
    }

    public final Integer getQuestionId() {
        return this.questionId;
    }

    public final Integer getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Reason) {
                Reason reason = (Reason)other;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null
                // never matches a non-null value.
                if (Intrinsics.areEqual(this.questionId, reason.questionId) && Intrinsics.areEqual(this.action, reason.action) && Intrinsics.areEqual(this.description, reason.description) && Intrinsics.areEqual(this.title, reason.title) && Intrinsics.areEqual(this.type, reason.type) && Intrinsics.areEqual(this.id, reason.id) && Intrinsics.areEqual(this.iconIdentifier, reason.iconIdentifier)) {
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
        Integer questionId = this.questionId;
        int questionIdHash = questionId != null ? questionId.hashCode() : 0;
        String text = this.action;
        int actionHash = text != null ? text.hashCode() : 0;
        text = this.description;
        int descriptionHash = text != null ? text.hashCode() : 0;
        text = this.title;
        int titleHash = text != null ? text.hashCode() : 0;
        text = this.type;
        int typeHash = text != null ? text.hashCode() : 0;
        Integer id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        text = this.iconIdentifier;
        // Folds the field hashes with the usual multiplier 31, a null field adding 0; for example
        // questionId 2 with every other field null gives 2 times 31 to the sixth power,
        // 1775007362, and larger sums wrap silently on int overflow.
        return ((((((questionIdHash * 31 + actionHash) * 31 + descriptionHash) * 31 + titleHash) * 31 + typeHash) * 31 + idHash) * 31 + (text != null ? text.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "Reason(questionId=" + this.questionId + ", action=" + this.action + ", description=" + this.description + ", title=" + this.title + ", type=" + this.type + ", id=" + this.id + ", iconIdentifier=" + this.iconIdentifier + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws at once, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Integer questionId = this.questionId;

        Integer value;
        // Writes 1 then the value, or a lone 0, so a null questionId survives the round trip;
        // questionId 5 becomes the ints 1 and 5, while null becomes just 0.
        if (questionId != null) {
            parcel.writeInt(1);
            value = this.questionId;
            parcel.writeInt(value);
        } else {
            parcel.writeInt(0);
        }

        // writeString carries null on its own, so the string fields need no presence flag.
        parcel.writeString(this.action);
        parcel.writeString(this.description);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        value = this.id;
        if (value != null) {
            parcel.writeInt(1);
            Integer id = this.id;
            parcel.writeInt(id);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.iconIdentifier);
    }

    public static final class ReasonCreator implements Creator {
        @Override
        public Reason createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            Integer questionId;
            // The flag is read before the value, mirroring the write order exactly; reading in any
            // other order would shift every later field to the wrong position.
            if (in.readInt() != 0) {
                questionId = in.readInt();
            } else {
                questionId = null;
            }

            String action = in.readString();
            String description = in.readString();
            String title = in.readString();
            String type = in.readString();
            Integer id;
            if (in.readInt() != 0) {
                id = in.readInt();
            } else {
                id = null;
            }

            // iconIdentifier is read last, matching its place as the final write in writeToParcel.
            return new Reason(questionId, action, description, title, type, id, in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Android uses this to allocate typed arrays when unparcelling several reasons.
            return new Reason[size];
        }
    }
}
