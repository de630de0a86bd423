package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;


/** AssessmentData as the server sends it: the fields its callers read, named as they read them. */
public class AssessmentData {
    @SerializedName("data")
    private Data data;
    @SerializedName("status_code")
    private int statusCode;

    public Data getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
