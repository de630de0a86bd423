package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** OrderResponse as the server sends it: the fields its callers read, named as they read them. */
public class OrderResponse {
    @SerializedName("data")
    private OrdersData data;
    @SerializedName("status_code")
    private int statusCode;

    public OrdersData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
