package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** AchievementsOverview as the server sends it: the fields its callers read, named as they read them. */
public class AchievementsOverview {
    @SerializedName("data")
    private String data;
    @SerializedName("status")
    private String status;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
