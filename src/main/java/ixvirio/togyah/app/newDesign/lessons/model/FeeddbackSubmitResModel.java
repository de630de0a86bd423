package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;


/** FeeddbackSubmitResModel as the server sends it: the fields its callers read, named as they read them. */
public class FeeddbackSubmitResModel {
    @SerializedName("message")
    private String message;
    @SerializedName("status_code")
    private Integer statusCode;

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
