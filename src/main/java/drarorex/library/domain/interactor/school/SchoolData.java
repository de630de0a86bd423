/*
 * Holds the user's school as an id plus entry text, read from JSON by Gson through the annotated
 * keys, with value-based equality, hashing and printing.
 */
package drarorex.library.domain.interactor.school;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolData {

    @SerializedName("user_school_id")
    private int userSchoolId;
    @SerializedName("user_school_entry")
    private String userSchoolEntry;

    public final int getUserSchoolId() {
        return this.userSchoolId;
    }

    public SchoolData(int userSchoolId, String userSchoolEntry) {
        // A null entry throws here, so instances built through this constructor carry non-null
        // text.
        Intrinsics.checkParameterIsNotNull(userSchoolEntry, "userSchoolEntry");
        this.userSchoolId = userSchoolId;
        this.userSchoolEntry = userSchoolEntry;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter
    public SchoolData(int userSchoolId, String userSchoolEntry, int mask, DefaultConstructorMarker marker) {
        // With the no-arg constructor's mask 3, bits 1 and 2 are both set, so the call becomes
        // this(0, "") and the null passed in is never checked.
        this((mask & 1) != 0 ? 0 : userSchoolId, (mask & 2) != 0 ? "" : userSchoolEntry);
    }

    public final String getUserSchoolEntry() {
        return this.userSchoolEntry;
    }

    public SchoolData() {
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SchoolData) {
                SchoolData that = (SchoolData) other;
                // Two instances are equal only when both id and entry match; the entry comparison
                // treats two nulls as equal.
                if (this.userSchoolId == that.userSchoolId && Intrinsics.areEqual(this.userSchoolEntry, that.userSchoolEntry)) {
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
        // The hash is id * 31 plus the entry's hash, with 0 for a null entry; for id 2 and entry
        // "" that gives 62 + 0 = 62.
        int result = this.userSchoolId * 31;
        String entry = this.userSchoolEntry;
        int entryHash = 0;
        if (entry != null) {
            entryHash = entry.hashCode();
        }

        return result + entryHash;
    }

    @Override
    public String toString() {
        return "SchoolData(userSchoolId=" + this.userSchoolId + ", userSchoolEntry=" + this.userSchoolEntry + ")";
    }
}
