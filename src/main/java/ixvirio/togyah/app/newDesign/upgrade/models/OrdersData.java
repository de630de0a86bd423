package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import java.util.List;

/** OrdersData as the server sends it: the fields its callers read, named as they read them. */
public class OrdersData {
    @SerializedName("orders")
    private ArrayList orders;
    @SerializedName("total")
    private int total;

    public ArrayList getOrders() {
        return orders;
    }

    public int getTotal() {
        return total;
    }
}
