package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import java.util.List;

/** OrdersData as the server sends it: the fields its callers read, named as they read them. */
public class OrdersData {
    @SerializedName("orders")
    private ArrayList<Order> orders;
    @SerializedName("total")
    private int total;
    @SerializedName("next_page")
    private int nextPage;

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public int getTotal() {
        return total;
    }

    /** The page to ask for next. */
    public int getNextPage() {
        return nextPage;
    }
}
