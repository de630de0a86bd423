/*
 * Gson-mapped wrapper for the array found under the JSON key schools; SchoolsResponse carries it
 * as its data field. Equality and hashing delegate to the ArrayList, so the order of the elements
 * and each SchoolData's own equals decide them.
 */
package drarorex.library.onboarding.school;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data class to map School List JSON Responses into
 * */
public final class SchoolListData implements Serializable {

    public SchoolListData() {};

    public final ArrayList<SchoolData> getSchools() {return schools;}

    /**
     * Array of SchoolData.
     * */
    @SerializedName("schools") private ArrayList<SchoolData> schools;

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SchoolListData && kotlin.jvm.internal.Intrinsics.areEqual(this.schools, ((SchoolListData)other).schools);
        }
        return true;
    }

    public int hashCode() {
        ArrayList<SchoolData> schoolResulsArray = this.schools;
        // A reply without a schools key leaves the list null, which hashes to 0.
        return schoolResulsArray != null ? schoolResulsArray.hashCode() : 0;
    }

    public String toString() {
        return "Data(schoolResulsArray=" + this.schools + ")";
    }

}
