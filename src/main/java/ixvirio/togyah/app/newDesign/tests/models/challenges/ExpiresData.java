/*
 * Holds a challenge's expiry text and open flag, which Gson fills from "text" and "is_active", and
 * which Android components pass along as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, text first and then the flag.
 */
package ixvirio.togyah.app.newDesign.tests.models.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** When a challenge expires, as text, and whether it is still open. */
public class ExpiresData implements Parcelable {
    /**
     * Android finds this CREATOR by its exact name and builds each instance through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ExpiresData> CREATOR = new Parcelable.Creator<ExpiresData>() {
        @Override
        public ExpiresData createFromParcel(Parcel in) {
            return new ExpiresData(in);
        }

        @Override
        public ExpiresData[] newArray(int size) {
            return new ExpiresData[size];
        }
    };

    @SerializedName("text")
    private String text;
    @SerializedName("is_active")
    private boolean active;

    protected ExpiresData(Parcel in) {
        text = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        active = in.readByte() != 0;
    }

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
