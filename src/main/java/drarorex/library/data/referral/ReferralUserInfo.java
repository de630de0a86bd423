/*
 * Holds a user id and name mapped by Gson from the "id" and "name" keys. It has value equality,
 * and its fields are read only through equals, hashCode and toString.
 */
package drarorex.library.data.referral;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralUserInfo {

    @SerializedName("id")
    private long userId;

    @SerializedName("name")
    private String name;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReferralUserInfo &&
                    userId == ((ReferralUserInfo) other).userId &&
                    Intrinsics.areEqual(name, ((ReferralUserInfo) other).name)
            );
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the high and low 32 bits folds the long id into an int; for id 5 the result is 5
        // * 31 plus the name's hash.
        return (int) (userId ^ (userId >>> 32)) * 31 +
                (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReferralUserInfo(id=" + userId + ", name=" + name + ")";
    }
}
