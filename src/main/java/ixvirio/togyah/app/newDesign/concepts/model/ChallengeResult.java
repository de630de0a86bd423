package ixvirio.togyah.app.newDesign.concepts.model;

import com.google.gson.annotations.SerializedName;

/** The concepts of a chapter, as the concepts endpoint answers. */
public class ChallengeResult {
    @SerializedName("status_code")
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
