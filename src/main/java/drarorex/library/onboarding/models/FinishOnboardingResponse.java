/*
 * Wraps the finish-onboarding reply, adding a JSON "header" and "data" object that Gson fills to
 * the status fields inherited from ResponseStatus.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import drarorex.library.response.ResponseStatus;

public class FinishOnboardingResponse extends ResponseStatus {
    @SerializedName("header")
    private Header header;
    @SerializedName("data")
    private FinishOnboardingData data;

    public FinishOnboardingResponse() {
    }

    public Header getHeader() {
        return header;
    }

    public FinishOnboardingData getData() {
        return data;
    }
}
