package ixvirio.togyah.app.newDesign.assessment.models;

import com.google.gson.annotations.SerializedName;


/** MLQuestionsResponse as the server sends it: the fields its callers read, named as they read them. */
public class MLQuestionsResponse {
    @SerializedName("data")
    private String data;
    @SerializedName("status_code")
    private int statusCode;

    public String getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
