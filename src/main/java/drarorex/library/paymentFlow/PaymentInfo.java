package drarorex.library.paymentFlow;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the upgrade page hands over with a checkout: the messages to show after verification, the
 * URL that verifies the payment and the page to load when it fails.
 */
public class PaymentInfo implements Serializable {
    @SerializedName("success_message")
    private String successMessage;
    @SerializedName("failure_message")
    private String failureMessage;
    @SerializedName("verification_url")
    private String verificationUrl;
    @SerializedName("failure_url")
    private String failureUrl;

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getVerificationUrl() {
        return verificationUrl;
    }

    public String getFailureUrl() {
        return failureUrl;
    }
}
