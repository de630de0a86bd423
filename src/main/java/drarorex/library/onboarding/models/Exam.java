/*
 * One exam choice, filled by Gson from JSON or built with the public constructor, and Parcelable
 * so exam lists can be passed through Parcels. The selected flag has no SerializedName, so Gson
 * maps it by its field name, and setSelected changes it after creation. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Exam implements Parcelable {

    @SerializedName("display_name")
    private String displayName;



    @SerializedName("id")
    private int id;



    /**
     * The key string must match the server's spelling exactly as written, or Gson leaves this flag
     * false.
     */
    @SerializedName("is_deafult_choice")
    private boolean isDefaultChoice;

    @SerializedName("slug")
    private String slug;

    private boolean selected;

    @SerializedName("icon_slug")
    private String iconSlug;

    @SerializedName("name")
    private String name;

    /**
     * Not written to or read from a Parcel, so it is null on an Exam rebuilt from one.
     */
    @SerializedName("icon_identifier")
    private String iconIdentifier;

    @SerializedName("long_name")
    private String longName;


    /**
     * Mirrors writeToParcel exactly: displayName, name, id, default-choice byte, slug, selected
     * byte, iconSlug, longName; booleans are bytes where any non-zero value means true.
     */
    protected Exam(Parcel in) {
        displayName = in.readString();
        name = in.readString();
        id = in.readInt();

        isDefaultChoice = in.readByte() != 0;
        slug = in.readString();
        selected = in.readByte() != 0;
        iconSlug = in.readString();
        longName = in.readString();
    }

    public static final Creator<Exam> CREATOR = new Creator<Exam>() {
        @Override
        public Exam createFromParcel(Parcel in) {
            return new Exam(in);
        }

        @Override
        public Exam[] newArray(int size) {
            return new Exam[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }


    public boolean isDefaultChoice() {
        return isDefaultChoice;
    }

    public String getSlug() {
        return slug;
    }

    public String getIconSlug() {
        return iconSlug;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLongName() {
        return longName;
    }

    /**
     * Leaves isDefaultChoice and selected false and iconIdentifier null.
     */
    public Exam(String name, String displayName, int id, String slug, String iconSlug, String longName) {
        this.displayName = displayName;
        this.name = name;
        this.id = id;
        this.slug = slug;
        this.iconSlug = iconSlug;
        this.longName = longName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeByte((byte) (isDefaultChoice ? 1 : 0));
        dest.writeString(slug);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(iconSlug);
        dest.writeString(longName);
    }

    public String getName() {
        return name;
    }
}
