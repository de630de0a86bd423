/*
 * Carries the photo-shrinking settings read by Gson (maximum dimension, maximum file size,
 * quality, format) together with the server transaction id. filePath and uuid are set later
 * through their setters. clone gives the ask flow its own copy to fill in. Object.clone copies
 * each field, and since these are primitives, Strings and an enum, the copy shares nothing that
 * can change. The Parcelable methods write and read all seven fields in one fixed order.
 */
package drarorex.doubts.library.data.common.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How a question photo is shrunk before upload (from the doubts configuration), plus the file and
 * upload ids that the ask flow sets on a copy of it.
 */
public class ImageAttachment implements Parcelable, Cloneable {
    @SerializedName("max_dimension")
    private int maxDimension;

    @SerializedName("max_file_size")
    private int maxFileSize;

    @SerializedName("quality")
    private int quality;

    @SerializedName("compress_format")
    private Bitmap.CompressFormat compressFormat;

    @SerializedName("transaction_id")
    private String transactionId;

    private String filePath;

    private String uuid;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxDimension);
        dest.writeInt(maxFileSize);
        dest.writeInt(quality);
        // The enum travels as its name, and a null format travels as a null string. The
        // constructor below must read the fields in exactly this order.
        dest.writeString(compressFormat != null ? compressFormat.name() : null);
        dest.writeString(transactionId);
        dest.writeString(filePath);
        dest.writeString(uuid);
    }

    public ImageAttachment() {
    }

    protected ImageAttachment(Parcel in) {
        maxDimension = in.readInt();
        maxFileSize = in.readInt();
        quality = in.readInt();
        String format = in.readString();
        // Turns the name back into the enum and keeps null as null. Names written by writeToParcel
        // always come from this same enum.
        compressFormat = format != null ? Bitmap.CompressFormat.valueOf(format) : null;
        transactionId = in.readString();
        filePath = in.readString();
        uuid = in.readString();
    }

    public static final Creator<ImageAttachment> CREATOR = new Creator<ImageAttachment>() {
        @Override
        public ImageAttachment createFromParcel(Parcel in) {
            return new ImageAttachment(in);
        }

        @Override
        public ImageAttachment[] newArray(int size) {
            return new ImageAttachment[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen here, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public int getQuality() {
        return quality;
    }

    /** JPEG when the configuration names no format. */
    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat != null ? compressFormat : Bitmap.CompressFormat.JPEG;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
