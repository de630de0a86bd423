package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;


/** AssessmentResult as the server sends it: the fields its callers read, named as they read them. */
public class AssessmentResult {
    @SerializedName("data")
    private String data;
    @SerializedName("stats")
    private String stats;

    public String getData() {
        return data;
    }

    public String getStats() {
        return stats;
    }
}
