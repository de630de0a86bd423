/*
 * Gson-mapped record of one school: the JSON keys name, id and formatted_address fill three
 * private fields, which both the named getters and the componentN accessors read back. Equality,
 * hashing and the text form all use exactly these three fields, and any of them may be null when
 * the JSON lacks its key.
 */
package drarorex.library.onboarding.school;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data class to map single School  into
 * */
public final class SchoolData implements Serializable {

    /**
     * Gson can build an instance through this constructor, and the fields stay null until the
     * parsed values are set on them.
     */
    public SchoolData() {};

    public final String getSchoolName() {return this.name;}

    public final Integer getSchoolId() {return this.id;}

    public final String getFormattedAddress() {return this.address;}

    public final String component1() {return this.name;}

    public final Integer component2() {return this.id;}

    public final String component3() {return this.address;}

    @SerializedName("name") private String name;
    @SerializedName("id") private Integer id;
    @SerializedName("formatted_address") private String address;



    /**
     * Two instances are equal when all three fields match pairwise; Intrinsics.areEqual counts two
     * nulls as equal, so two records that both lack a key can still be equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SchoolData && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.name, (Object)((SchoolData)other).name) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((SchoolData)other).id) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.address, (Object)((SchoolData)other).address);
        }
        return true;
    }

    public int hashCode() {
        String schoolName = this.name;
        // Example: name null, id 5 and address null give (0 * 31 + 5) * 31 = 155, then 155 + 0 =
        // 155.
        int partialHash = ((schoolName != null ? schoolName.hashCode() : 0) * 31 + (this.id != null ? this.id.hashCode() : 0)) * 31;
        String schoolAddress = this.address;
        return partialHash + (schoolAddress != null ? schoolAddress.hashCode() : 0);
    }

    public String toString() {
        return "SchoolData(schoolName=" + this.name + ", schoolId=" + this.id + ", schoolAddress=" + this.address + ")";
    }



}
