package ixvirio.togyah.app.newDesign.assessment.models;

import com.google.gson.annotations.SerializedName;


/** InstructionsResponse as the server sends it: the fields its callers read, named as they read them. */
public class InstructionsResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
