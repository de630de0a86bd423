package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;


/** The user's custom tests with their stats, as the custom test home loads them. */
public class CustomTestsResponse {
    @SerializedName("data")
    private CustomTestsAttemptedData data;

    public CustomTestsAttemptedData getData() {
        return data;
    }
}
