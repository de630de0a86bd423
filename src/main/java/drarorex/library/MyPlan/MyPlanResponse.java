/*
 * Top-level envelope for the plan request: Gson fills a status string, numeric status code,
 * message and the MyPlan payload under "data". Callers read statusCode and getData, which returns
 * null if the JSON has no "data" key; equals and hashCode defer to MyPlan's own versions for the
 * payload.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyPlanResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private MyPlan data;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final MyPlan getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyPlanResponse) {
                MyPlanResponse myPlanResponse = (MyPlanResponse) obj;
                if (Intrinsics.areEqual((Object) this.status, (Object) myPlanResponse.status) && (this.statusCode == myPlanResponse.statusCode ? 1 : null) != null && Intrinsics.areEqual((Object) this.message, (Object) myPlanResponse.message) && Intrinsics.areEqual(this.data, myPlanResponse.data)) {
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
        // Single-expression fold in field order; a null status, message or data each contributes
        // 0.
        return ((((((str != null ? str.hashCode() : 0) * 31) + this.statusCode) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MyPlanResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
