package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;


/** CustomTestReport as the server sends it: the fields its callers read, named as they read them. */
public class CustomTestReport {
    @SerializedName("data")
    private String data;
    @SerializedName("status")
    private int status;

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
