/*
 * One rating reason as an immutable value of three strings, any of which may be null. It crosses
 * Parcels by writing reason, icon and additionalText in that order. CREATOR reads them back in the
 * same order, straight into the constructor. equals and hashCode compare all three strings.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One reason a student gave with a session rating: the reason text, its icon name, and any text
 * the student added.
 */
public final class UserRatingDetails implements Parcelable {
    public static final Parcelable.Creator<UserRatingDetails> CREATOR = new Parcelable.Creator<UserRatingDetails>() {
        @Override
        public UserRatingDetails createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill reason, icon and
            // additionalText in the order writeToParcel wrote them.
            return new UserRatingDetails(in.readString(), in.readString(), in.readString());
        }

        @Override
        public UserRatingDetails[] newArray(int size) {
            return new UserRatingDetails[size];
        }
    };
    @SerializedName("reason")
    private final String reason;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("additional_text")
    private final String additionalText;

    public UserRatingDetails(String reason, String icon, String additionalText) {
        this.reason = reason;
        this.icon = icon;
        this.additionalText = additionalText;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getAdditionalText() {
        return this.additionalText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in CREATOR. Swapping two writes would swap those values
        // on the receiving side.
        parcel.writeString(this.reason);
        parcel.writeString(this.icon);
        parcel.writeString(this.additionalText);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserRatingDetails)) {
            return false;
        }
        UserRatingDetails that = (UserRatingDetails) other;
        return Objects.equals(reason, that.reason) && Objects.equals(icon, that.icon)
                && Objects.equals(additionalText, that.additionalText);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal values hash alike.
        return Objects.hash(reason, icon, additionalText);
    }
}
