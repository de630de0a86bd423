/*
 * Holds one phone-code entry read by Gson: an ISO code, a numeric dialing code and a value string.
 * With no getters, it is used only through equals, hashCode and toString, each over all three
 * fields.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneDict {
    @SerializedName("iso_code")
    private String isoCode;
    @SerializedName("phone_code")
    private int phoneCode;
    @SerializedName("value")
    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhoneDict) {
                PhoneDict phoneDict = (PhoneDict) obj;
                if (Intrinsics.areEqual((Object) this.isoCode, (Object) phoneDict.isoCode) && (this.phoneCode == phoneDict.phoneCode ? 1 : null) != null && Intrinsics.areEqual((Object) this.value, (Object) phoneDict.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.isoCode;
        int i = 0;
        // E.g. isoCode and value both null with phoneCode 91 give (0 * 31 + 91) * 31 + 0 = 2821.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.phoneCode) * 31;
        str = this.value;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "PhoneDict(isoCode=" + this.isoCode + ", phoneCode=" + this.phoneCode + ", value=" + this.value + ")";
    }
}
