package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;


/** ParticipantsResponse as the server sends it: the fields its callers read, named as they read them. */
public class ParticipantsResponse {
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
