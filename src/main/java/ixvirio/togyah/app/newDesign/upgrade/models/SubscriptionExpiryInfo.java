package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** SubscriptionExpiryInfo as the server sends it: the fields its callers read, named as they read them. */
public class SubscriptionExpiryInfo {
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
