package ixvirio.togyah.app.newDesign.tests.challenges.responses;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengesPage;


/** AttemptedChallengesResponse as the server sends it: the fields its callers read, named as they read them. */
public class AttemptedChallengesResponse {
    @SerializedName("data")
    private ChallengesPage data;
    @SerializedName("message")
    private String message;

    public ChallengesPage getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
