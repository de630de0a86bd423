/*
 * Wraps a friends-list response from JSON: a status string, a numeric status code, a message and
 * the nested FriendsData. Read-only getters expose each field, and equality compares all four.
 */
package drarorex.library.MyPlan.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsListResponse {
    @SerializedName("status")
    private String status;
    /**
     * An int, so a missing status_code reads as 0 rather than null.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private FriendsData data;

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the JSON has no data key; callers must check before calling getUpgradedFriends.
     */
    public FriendsData getData() {
        return data;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FriendsListResponse)) return false;
        FriendsListResponse response = (FriendsListResponse) o;
        return Intrinsics.areEqual(status, response.status) &&
                statusCode == response.statusCode &&
                Intrinsics.areEqual(message, response.message) &&
                Intrinsics.areEqual(data, response.data);
    }

    @Override
    public int hashCode() {
        // Null status and message add 0, so a response with only status code 200 and no data
        // hashes to 200*31*31 = 192200.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + statusCode;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "FriendsListResponse(status=" + status + ", statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
