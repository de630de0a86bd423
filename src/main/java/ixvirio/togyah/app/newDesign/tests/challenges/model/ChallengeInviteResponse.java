package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** ChallengeInviteResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeInviteResponse {
    @SerializedName("data")
    private ShareData data;
    @SerializedName("status")
    private int status;

    public ShareData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /** The invite's share link. */
    public static class ShareData {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
