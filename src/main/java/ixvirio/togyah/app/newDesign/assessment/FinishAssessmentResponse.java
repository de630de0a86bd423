package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;


/** FinishAssessmentResponse as the server sends it: the fields its callers read, named as they read them. */
public class FinishAssessmentResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
