package ixvirio.togyah.app.newDesign.goals.model;

import com.google.gson.annotations.SerializedName;


/** GoalsResponse as the server sends it: the fields its callers read, named as they read them. */
public class GoalsResponse {
    @SerializedName("data")
    private GoalsData data;

    public GoalsData getData() {
        return data;
    }
}
