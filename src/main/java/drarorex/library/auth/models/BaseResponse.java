/*
 * Gson model of a reply with a status code, a message and a PhoneCheckResult under "data"; it
 * exposes only getters.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    PhoneCheckResult data;

    public PhoneCheckResult getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
