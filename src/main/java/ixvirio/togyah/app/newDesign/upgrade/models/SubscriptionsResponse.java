package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


/** SubscriptionsResponse as the server sends it: the fields its callers read, named as they read them. */
public class SubscriptionsResponse {
    @SerializedName("data")
    private PlansData data;
    @SerializedName("status_code")
    private int statusCode;

    public PlansData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The plans the user can subscribe to. */
    public static class PlansData {
        @SerializedName("plans")
        private ArrayList<Plan> plans;

        public ArrayList<Plan> getPlans() {
            return plans;
        }
    }
}
