package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** SubscriptionExpiryInfo as the server sends it: the fields its callers read, named as they read them. */
public class SubscriptionExpiryInfo {
    @SerializedName("data")
    private SubscriptionInfo2 data;
    @SerializedName("status_code")
    private int statusCode;

    public SubscriptionInfo2 getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
