package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** ChallengeInviteResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeInviteResponse {
    @SerializedName("data")
    private String data;
    @SerializedName("status")
    private int status;

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
