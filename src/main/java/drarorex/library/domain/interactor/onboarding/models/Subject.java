/*
 * Holds one subject with fields filled from the JSON keys in its SerializedName annotations, and
 * passes it between components as a Parcelable. The Parcel constructor and writeToParcel share one
 * field order, and every flag travels through readValue and writeValue so null is kept. After
 * parsing, only the selected, locked and editable flags can be changed.
 */
package drarorex.library.domain.interactor.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A subject on the subject page. The flags are Booleans, so a key the JSON leaves out reads as
 * null.
 */
public class Subject implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("is_selected")
    private Boolean selected;
    @SerializedName("is_locked")
    private Boolean isLocked;
    @SerializedName("mandatory")
    private Boolean mandatory;
    @SerializedName("is_default")
    private Boolean isDefault;
    @SerializedName("is_editable")
    private Boolean isEditable;

    /**
     * Reads id, then the three strings, then the five flags, the same order writeToParcel uses;
     * changing one side alone misassigns every later field.
     */
    protected Subject(Parcel in) {
        id = in.readInt();
        slug = in.readString();
        subjectName = in.readString();
        iconIdentifier = in.readString();
        // Each flag uses readValue, so a null written from a missing JSON key stays null rather
        // than turning into false.
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isLocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEditable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getIconIdentifier() {
        return iconIdentifier;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Returns the same field as getSelected; both read is_selected.
     */
    public Boolean getIsSelected() {
        return selected;
    }

    /**
     * selected, isLocked and isEditable can change after parsing, and writeToParcel carries the
     * changed values; slug, subjectName, iconIdentifier, mandatory and isDefault have no setter.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(Boolean isLocked) {
        this.isLocked = isLocked;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(slug);
        dest.writeString(subjectName);
        dest.writeString(iconIdentifier);
        dest.writeValue(selected);
        dest.writeValue(isLocked);
        dest.writeValue(mandatory);
        dest.writeValue(isDefault);
        dest.writeValue(isEditable);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
