/*
 * Gson envelope around the SMS-code verification reply: status text, numeric status code, message
 * and the token payload, which is null when the JSON has no "data" object.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

public class VerifySmsCodeResponse {
    @SerializedName("data")
    private VerifySmsCodeData data;

    @SerializedName("status")
    private String status;

    /**
     * Primitive, so it reads 0 when the key is absent.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }



    public VerifySmsCodeData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
