package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;


/** The user's custom tests with their stats, as the custom test home loads them. */
public class CustomTestsResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private CustomTestsAttemptedData data;

    public int getCode() {
        return code;
    }

    public CustomTestsAttemptedData getData() {
        return data;
    }
}
