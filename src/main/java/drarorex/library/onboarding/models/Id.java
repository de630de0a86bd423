/*
 * Holds a numeric id and a selected flag read from JSON, and can be written to and rebuilt from an
 * Android Parcel.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Id implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("selected")
    private boolean selected;

    public Id(int id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    protected Id(Parcel in) {
        id = in.readInt();
        // The flag travels as a single byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true. The id must stay ahead of the flag in both
        // directions.
        selected = in.readByte() != 0;
    }

    public static final Creator<Id> CREATOR = new Creator<Id>() {
        @Override
        public Id createFromParcel(Parcel in) {
            return new Id(in);
        }

        @Override
        public Id[] newArray(int size) {
            return new Id[size];
        }
    };

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
