package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import drarorex.library.data.referral.ReferCodeInfo;

/**
 * Reply to a referral code check: the code's details under "data", or a message.
 */
public class VerifyReferralCodeResponse {
    @SerializedName("data")
    private ReferCodeInfo referCodeInfo;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public ReferCodeInfo getReferCodeInfo() {
        return referCodeInfo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
