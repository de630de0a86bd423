/*
 * Holds four photo URLs, in public fields, that Gson reads from the JSON keys 128, 32, 64 and 256,
 * and passes them through an Android Parcel as four strings.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoUrlSizes implements Parcelable {
    @SerializedName("128")
    public String url128;

    @SerializedName("32")
    public String url32;

    @SerializedName("64")
    public String url64;

    @SerializedName("256")
    public String url256;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, 128, 32, 64, 256, is the order the Parcel constructor reads. Changing
        // only one side mixes up the sizes.
        dest.writeString(url128);
        dest.writeString(url32);
        dest.writeString(url64);
        dest.writeString(url256);
    }

    public PhotoUrlSizes() {
    }

    protected PhotoUrlSizes(Parcel in) {
        url128 = in.readString();
        url32 = in.readString();
        url64 = in.readString();
        url256 = in.readString();
    }

    public static final Creator<PhotoUrlSizes> CREATOR = new Creator<PhotoUrlSizes>() {
        @Override
        public PhotoUrlSizes createFromParcel(Parcel in) {
            return new PhotoUrlSizes(in);
        }

        @Override
        public PhotoUrlSizes[] newArray(int size) {
            return new PhotoUrlSizes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
