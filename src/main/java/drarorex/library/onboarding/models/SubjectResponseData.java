/*
 * Gson builds the whole tree from the reply. DataBean holds the list of sections, and each
 * SubjectsDataBean carries its subjects, min_required, max_required and its own is_locked. Each
 * Subject has server flags plus a local selected flag. Getter names keep the snake_case of the
 * JSON keys. Subject is Parcelable, so subjects can travel in a Parcel with all three flags.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the old flow's subjects call: subject sections, each with the subjects in it and how
 * many of them must be chosen.
 */
public class SubjectResponseData {
    /**
     * This stays 0 when the JSON has no status_code key, since Gson leaves absent fields
     * untouched.
     */
    @SerializedName("status_code")
    private int status_code;
    @SerializedName("message")
    private String message;
    /**
     * This is null when the reply has no data key; sections are reached through
     * getData().getSubjects_data().
     */
    @SerializedName("data")
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("subjects_data")
        private List<SubjectsDataBean> subjects_data;

        public List<SubjectsDataBean> getSubjects_data() {
            return subjects_data;
        }

        public static class SubjectsDataBean {
            @SerializedName("subjects")
            private List<Subject> subjects;
            /**
             * min_required and max_required bound how many of this section's subjects may be
             * picked. Absent keys leave both at 0.
             */
            @SerializedName("min_required")
            private int min_required;
            @SerializedName("max_required")
            private int max_required;
            /**
             * The section's lock is separate from each subject's is_locked, so both levels are
             * kept.
             */
            @SerializedName("is_locked")
            private boolean is_locked;

            public List<Subject> getSubjects() {
                return subjects;
            }

            /**
             * This swaps in the given list; the section keeps the reference it receives.
             */
            public void setSubjects(List<Subject> subjects) {
                this.subjects = subjects;
            }

            public int getMin_required() {
                return min_required;
            }

            public int getMax_required() {
                return max_required;
            }

            public boolean isIs_locked() {
                return is_locked;
            }

            /**
             * selected has no JSON key and holds local selection state only.
             */
            public static class Subject implements Parcelable {
                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;
                @SerializedName("slug")
                private String slug;
                @SerializedName("icon_identifier")
                private String iconIdentifier;
                @SerializedName("is_locked")
                private boolean locked;
                @SerializedName("is_required")
                private boolean required;
                private boolean selected;

                /**
                 * This is the only declared constructor, and Gson creates subjects without calling
                 * it. It reads in writeToParcel's order: id, name, slug, iconIdentifier, then the
                 * locked, required and selected bytes.
                 */
                protected Subject(Parcel in) {
                    id = in.readInt();
                    name = in.readString();
                    slug = in.readString();
                    iconIdentifier = in.readString();
                    locked = in.readByte() != 0;
                    required = in.readByte() != 0;
                    selected = in.readByte() != 0;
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

                public String getName() {
                    return name;
                }

                public String getSlug() {
                    return slug;
                }

                public String getIconIdentifier() {
                    return iconIdentifier;
                }

                public boolean isLocked() {
                    return locked;
                }

                /**
                 * locked and required come from the server but can be overridden here, and the
                 * overrides survive parceling.
                 */
                public void setLocked(boolean locked) {
                    this.locked = locked;
                }

                public boolean isRequired() {
                    return required;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }

                public boolean isSelected() {
                    return selected;
                }

                /**
                 * The selected state is written to the parcel, so it survives the trip through a
                 * Parcel.
                 */
                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(name);
                    dest.writeString(slug);
                    dest.writeString(iconIdentifier);
                    // Each boolean goes out as one byte, 1 or 0, because the constructor reads it
                    // back with readByte() != 0.
                    dest.writeByte((byte) (locked ? 1 : 0));
                    dest.writeByte((byte) (required ? 1 : 0));
                    dest.writeByte((byte) (selected ? 1 : 0));
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
