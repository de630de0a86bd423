/*
 * Holds the address of a user's photo in four sizes. Gson fills it from the JSON keys "original",
 * "small", "medium" and "large". It can travel between screens as a Parcel, rebuilt through
 * CREATOR, or through Java serialization.
 */
package ixvirio.togyah.app.dashboard.leaderboard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A user's photo in its sizes. */
public class PhotoUrlSizes implements Parcelable, java.io.Serializable {
    public static final Parcelable.Creator<PhotoUrlSizes> CREATOR = new Parcelable.Creator<PhotoUrlSizes>() {
        @Override
        public PhotoUrlSizes createFromParcel(Parcel in) {
            return new PhotoUrlSizes(in);
        }

        @Override
        public PhotoUrlSizes[] newArray(int size) {
            return new PhotoUrlSizes[size];
        }
    };

    @SerializedName("original")
    private String original;
    @SerializedName("small")
    private String small;
    @SerializedName("medium")
    private String medium;
    @SerializedName("large")
    private String large;

    /**
     * The fields are read in the same order writeToParcel writes them; if that order changes, the
     * sizes get swapped or misread.
     */
    protected PhotoUrlSizes(Parcel in) {
        original = in.readString();
        small = in.readString();
        medium = in.readString();
        large = in.readString();
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }

    public String getMedium() {
        return medium;
    }

    public String getLarge() {
        return large;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(original);
        dest.writeString(small);
        dest.writeString(medium);
        dest.writeString(large);
    }
}
