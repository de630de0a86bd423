/*
 * Holds the thumbnail addresses that Gson reads from the JSON keys "640", "360", "240" and "120".
 * The fields are package-private so that Thumbnails$$Parcelable can copy them directly.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.io.Serializable;

/** A video's thumbnail image at four widths, keyed by width in pixels. */
@Parcel
public class Thumbnails implements Serializable {
    @SerializedName("640")
    String imageUrl640;
    @SerializedName("360")
    String imageUrl360;
    @SerializedName("240")
    String imageUrl240;
    @SerializedName("120")
    String imageUrl120;

    /**
     * Each getter returns its address as stored, which is null when that width's key was missing
     * from the JSON.
     */
    public String get640() {
        return imageUrl640;
    }

    public void set640(String imageUrl640) {
        this.imageUrl640 = imageUrl640;
    }

    public String get360() {
        return imageUrl360;
    }

    public void set360(String imageUrl360) {
        this.imageUrl360 = imageUrl360;
    }

    public String get240() {
        return imageUrl240;
    }

    public void set240(String imageUrl240) {
        this.imageUrl240 = imageUrl240;
    }

    public String get120() {
        return imageUrl120;
    }

    public void set120(String imageUrl120) {
        this.imageUrl120 = imageUrl120;
    }
}
