package ixvirio.togyah.app.newDesign.tests.challenges.responses;

import com.google.gson.annotations.SerializedName;


/** FriendsAttemptedResponse as the server sends it: the fields its callers read, named as they read them. */
public class FriendsAttemptedResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
