/*
 * Response envelope whose "data" payload is a ClassBasedValidation, read by Gson along with
 * status, status code and message. Only the payload has a getter; equals, hashCode and toString
 * span all four fields and compare the payload with its own equals and hashCode.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeClassValidationOption {
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ClassBasedValidation data;

    public final ClassBasedValidation getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradeClassValidationOption) {
                UpgradeClassValidationOption upgradeClassValidationOption = (UpgradeClassValidationOption) obj;
                // The statusCode term is a plain int equality written as "(a == b ? 1 : null) !=
                // null"; the other three go through null-safe Intrinsics.areEqual, where two nulls
                // count as equal.
                if (Intrinsics.areEqual((Object) this.status, (Object) upgradeClassValidationOption.status) && (this.statusCode == upgradeClassValidationOption.statusCode ? 1 : null) != null && Intrinsics.areEqual((Object) this.message, (Object) upgradeClassValidationOption.message) && Intrinsics.areEqual(this.data, upgradeClassValidationOption.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.status;
        int i = 0;
        // A null status or message adds 0, and the payload hash is added last through i, left at 0
        // when data is null.
        int hashCode = ((((((str != null ? str.hashCode() : 0) * 31) + this.statusCode) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31);
        ClassBasedValidation classBasedValidation = this.data;
        if (classBasedValidation != null) {
            i = classBasedValidation.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UpgradeClassValidationOption(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
