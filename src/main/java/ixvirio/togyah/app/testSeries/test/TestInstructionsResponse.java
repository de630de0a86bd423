/*
 * Gson fills the status code and the TestInstructions payload from the JSON body; a missing field
 * leaves code at 0 and data null.
 */
package ixvirio.togyah.app.testSeries.test;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.models.TestInstructions;

/** Gson envelope of the test instructions and start-test requests. */
public class TestInstructionsResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private TestInstructions data;

    public int getCode() {
        return code;
    }

    public TestInstructions getData() {
        return data;
    }
}
