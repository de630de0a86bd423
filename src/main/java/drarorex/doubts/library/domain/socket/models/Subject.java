package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Subject implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("can_ask_doubts")
    private boolean canAskDoubts;
    private boolean enabled;

    /**
     * Check if a new doubt can be asked for this subject.
     *
     * @return true if a doubt can be asked
     */
    public boolean getCanAskDoubts() {
        return canAskDoubts;
    }

    /**
     * Default constructor
     */
    public Subject() {
    }

    /**
     * Get the subject ID
     *
     * @return Subject ID
     */
    public Integer getId() {
        return id;
    }

    /**
     * Get subject Name
     *
     * @return Subject Name
     */
    public String getName() {
        return name;
    }

    /**
     * Get Subject Slug
     *
     * @return Subject Slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Get icon identifier for subject
     * @return icon identifier
     */
    public String getIconIdentifier() {
        return this.iconIdentifier;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag, so a null id survives and comes back through readValue.
        // The field order here must match Subject(Parcel).
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(iconIdentifier);
        // Booleans are stored as single bytes, 1 or 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canAskDoubts ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, slug, iconIdentifier, enabled, then
     * canAskDoubts.
     */
    protected Subject(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.slug = in.readString();
        this.iconIdentifier = in.readString();
        this.enabled = in.readByte() != 0;
        this.canAskDoubts = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Subject> CREATOR = new Parcelable.Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
