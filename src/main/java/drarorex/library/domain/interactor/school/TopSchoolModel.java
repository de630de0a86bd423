/*
 * Carries one school's name and a second text field for display, filled by Gson from JSON and
 * comparable by value; it is Serializable so it can be passed through Java serialization.
 */
package drarorex.library.domain.interactor.school;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TopSchoolModel implements Serializable {
    /**
     * With no constructor declared, both fields stay null until Gson fills them.
     */
    @SerializedName("name")
    private String schoolName;

    /**
     * The JSON key here is no_of_students, so the value stored in this field comes from that key.
     */
    @SerializedName("no_of_students")
    private String schoolDescription;

    public final String getSchoolName() {
        return this.schoolName;
    }

    public final String getSchoolDescription() {
        return this.schoolDescription;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopSchoolModel) {
                TopSchoolModel that = (TopSchoolModel) other;
                if (Intrinsics.areEqual(this.schoolName, that.schoolName) && Intrinsics.areEqual(this.schoolDescription, that.schoolDescription)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0, and the result is nameHash * 31 + descriptionHash; with both fields
        // null the hash is 0.
        String value = this.schoolName;
        int descriptionHash = 0;
        int nameHash;
        if (value != null) {
            nameHash = value.hashCode();
        } else {
            nameHash = 0;
        }

        value = this.schoolDescription;
        if (value != null) {
            descriptionHash = value.hashCode();
        }

        return nameHash * 31 + descriptionHash;
    }

    @Override
    public String toString() {
        return "TopSchoolModel(schoolName=" + this.schoolName + ", schoolDescription=" + this.schoolDescription + ")";
    }
}
