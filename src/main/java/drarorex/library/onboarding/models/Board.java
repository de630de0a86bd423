/*
 * Gson fills the four JSON fields and the public constructor builds a board in code. The Parcel
 * constructor and writeToParcel carry a board, selection included, between components.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable board choice parsed from JSON. isSelected has no JSON key and holds local selection
 * state only.
 */
public class Board implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("slug")
    private String slug;

    private boolean isSelected;

    public Board(int id, String name, String displayName, String slug) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.slug = slug;
    }

    /**
     * This reads in exactly the order writeToParcel writes: id, name, displayName, slug, then the
     * selection byte. Changing one side without the other shifts every later value.
     */
    protected Board(Parcel in) {
        id = in.readInt();
        name = in.readString();
        displayName = in.readString();
        slug = in.readString();
        // Any nonzero byte reads as selected; writeToParcel writes only 1 or 0.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild boards, and newArray to build Board[]
     * arrays.
     */
    public static final Creator<Board> CREATOR = new Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel in) {
            return new Board(in);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only this flag can change after construction; the other fields have no setters.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(slug);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
