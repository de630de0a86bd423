/*
 * Response envelope whose "data" payload is a PlanData, filled by Gson together with status,
 * status code and message. All four fields have getters; any object field is null when the JSON
 * lacks its key, and statusCode then stays 0. equals, hashCode and toString all cover the same
 * four fields in order.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeModelsResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private PlanData data;

    public final String getStatus() {
        return this.status;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final PlanData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpgradeModelsResponse) {
                UpgradeModelsResponse upgradeModelsResponse = (UpgradeModelsResponse) obj;
                // Same field order and null rules as hashCode, so equal envelopes always hash
                // alike.
                if (Intrinsics.areEqual((Object) this.status, (Object) upgradeModelsResponse.status) && (this.statusCode == upgradeModelsResponse.statusCode ? 1 : null) != null && Intrinsics.areEqual((Object) this.message, (Object) upgradeModelsResponse.message) && Intrinsics.areEqual(this.data, upgradeModelsResponse.data)) {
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
        // A null status or message contributes 0, and the payload hash is added last through i,
        // which stays 0 for a null payload.
        int hashCode = ((((((str != null ? str.hashCode() : 0) * 31) + this.statusCode) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31);
        PlanData planData = this.data;
        if (planData != null) {
            i = planData.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UpgradeModelsResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
