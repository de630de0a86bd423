package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** FollowListResponse as the server sends it: the fields its callers read, named as they read them. */
public class FollowListResponse {
    @SerializedName("data")
    private ProfileData data;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("users")
    private String users;

    public ProfileData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUsers() {
        return users;
    }
}
