/*
 * Parcelable option in a selectable stream list. Gson fills the id, slug, name and description
 * from JSON, and the client toggles the selection flag. The parcel constructor and writeToParcel
 * then carry all five fields through a Bundle or Intent in one fixed order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Stream implements Parcelable {
    @SerializedName("name")
    private String label;
    /**
     * Has no annotation; setSelected changes it and the parcel carries it as a byte, so a
     * selection survives being passed between screens.
     */
    private boolean isSelected;
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("description")
    private String description;

    public Stream(int id, String slug, String label, String description) {
        this.id = id;
        this.slug = slug;
        this.label = label;
        this.description = description;
    }

    /**
     * Reads must mirror writeToParcel exactly: label, selection byte, id, slug, description;
     * reordering either side shifts every later value.
     */
    protected Stream(Parcel in) {
        label = in.readString();
        isSelected = in.readByte() != 0;
        id = in.readInt();
        slug = in.readString();
        description = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public String getSlug() {
        return slug;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // Writes 1 for true and 0 for false; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(slug);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };
}
