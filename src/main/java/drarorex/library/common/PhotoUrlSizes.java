/*
 * Holds up to four image URLs keyed by pixel size, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * four strings in the same order (32, 64, 128, 256), or values land in the wrong fields.
 */
package drarorex.library.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoUrlSizes implements Parcelable {

    @SerializedName("32")
    private String url32;

    @SerializedName("64")
    private String url64;

    @SerializedName("128")
    private String url128;

    @SerializedName("256")
    private String url256;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and readString gives back
     * null where null was written, so missing sizes stay null.
     */
    protected PhotoUrlSizes(Parcel in) {
        url32 = in.readString();
        url64 = in.readString();
        url128 = in.readString();
        url256 = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the object carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url32);
        dest.writeString(url64);
        dest.writeString(url128);
        dest.writeString(url256);
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel; it only
     * forwards to the protected constructor.
     */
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

    public String getUrl32() {
        return url32;
    }

    public String getUrl64() {
        return url64;
    }

    public String getUrl128() {
        return url128;
    }

    public void setUrl128(String url128) {
        this.url128 = url128;
    }

    public void setUrl32(String url32) {
        this.url32 = url32;
    }

    public void setUrl64(String url64) {
        this.url64 = url64;
    }

    public void setUrl256(String url256) {
        this.url256 = url256;
    }
}
