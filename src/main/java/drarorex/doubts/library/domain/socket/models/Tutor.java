/*
 * Holds a tutor's name, optional integer id and PhotoUrlSizes parsed from JSON, and copies them
 * through an Android Parcel. writeToParcel stores the id behind a presence flag and photoUrlSizes
 * with writeParcelable. TutorCreator reads them back in the same order. equals and hashCode both
 * use all three fields.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import drarorex.doubts.library.data.common.models.PhotoUrlSizes;

public final class Tutor implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TutorCreator();
    @SerializedName("name")
    private final String name;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("photo_url_sizes")
    private final PhotoUrlSizes photoUrlSizes;

    public Tutor(String name, Integer id, PhotoUrlSizes photoUrlSizes) {
        this.name = name;
        this.id = id;
        this.photoUrlSizes = photoUrlSizes;
    }

    /**
     * Gives id 0 with name and photos null. Gson calls a no-argument constructor when one exists,
     * so a JSON object lacking an id key still yields 0 here rather than null.
     */
    public Tutor() {
        this(null, Integer.valueOf(0), null);
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tutor)) {
            return false;
        }
        Tutor tutor = (Tutor) other;
        return Objects.equals(name, tutor.name) && Objects.equals(id, tutor.id)
                && Objects.equals(photoUrlSizes, tutor.photoUrlSizes);
    }

    @Override
    public int hashCode() {
        // With the no-argument constructor, every step adds 0, because Integer 0 hashes to 0, so
        // the result is 0.
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        return result * 31 + (photoUrlSizes != null ? photoUrlSizes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Tutor(name=" + name + ", id=" + id + ", photoUrlSizes=" + photoUrlSizes + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        // A present id is written as flag 1 followed by the value; an absent one as a single 0.
        int value;
        if (id != null) {
            parcel.writeInt(1);
            value = id;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
        // writeParcelable stores the object's class name ahead of its data, so the reader needs a
        // class loader to find that class.
        parcel.writeParcelable(photoUrlSizes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class TutorCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in write order: name, id
            // flag, optional id value, then photoUrlSizes. Tutor's own class loader is passed to
            // locate PhotoUrlSizes.
            return new Tutor(in.readString(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    (PhotoUrlSizes) in.readParcelable(Tutor.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new Tutor[size];
        }
    }
}
