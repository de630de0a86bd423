package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


/** FriendsUpgradedResponse as the server sends it: the fields its callers read, named as they read them. */
public class FriendsUpgradedResponse {
    @SerializedName("data")
    private FriendsData data;
    @SerializedName("status_code")
    private int statusCode;

    public FriendsData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Friends who upgraded, grouped as the orders list shows them. */
    public static class FriendsData {
        @SerializedName("friends")
        private ArrayList<OrderGroup> friends;

        public ArrayList<OrderGroup> getFriends() {
            return friends;
        }
    }
}
