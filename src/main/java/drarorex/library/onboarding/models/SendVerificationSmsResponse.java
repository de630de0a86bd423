package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for a verification SMS request. data is null when the JSON has no "data" key.
 */
public class SendVerificationSmsResponse {
    @SerializedName("data")
    private VerificationSmsData data;

    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public VerificationSmsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
