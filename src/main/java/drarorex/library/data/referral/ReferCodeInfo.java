/*
 * Holds the referral code, the "invited_by" value and the referral amount, mapped by Gson from the
 * JSON keys on each field. Only the "invited_by" value has a getter. Equality and hashing cover
 * all three fields.
 */
package drarorex.library.data.referral;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReferCodeInfo {

    @SerializedName("referral_code")
    private String referCode;

    @SerializedName("invited_by")
    private String name;

    @SerializedName("referral_amount")
    private String referralAmount;

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once; otherwise all three fields are compared with
        // the null-safe Intrinsics.areEqual.
        if (this != other) {
            return (other instanceof ReferCodeInfo &&
                    Intrinsics.areEqual(referCode, ((ReferCodeInfo) other).referCode) &&
                    Intrinsics.areEqual(name, ((ReferCodeInfo) other).name) &&
                    Intrinsics.areEqual(referralAmount, ((ReferCodeInfo) other).referralAmount)
            );
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A base-31 polynomial in field order with null counted as 0, so three null fields hash to
        // 0.
        return (((this.referCode != null ? this.referCode.hashCode() : 0) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 +
                (this.referralAmount != null ? this.referralAmount.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "ReferCodeInfo(referCode=" + this.referCode + ", name=" + this.name + ", referralAmount=" + this.referralAmount + ")";
    }
}
