/*
 * Gson-mapped reply that adds a "header" object and a "data" payload to the inherited status
 * fields; either stays null when the JSON omits it.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import drarorex.library.response.ResponseStatus;

public class StartOnboardingResponse extends ResponseStatus {

    @SerializedName("header")
    private Header header;

    @SerializedName("data")
    private OnboardingResponseData data;

    public Header getHeader() {
        return header;
    }

    public OnboardingResponseData getData() {
        return data;
    }
}
