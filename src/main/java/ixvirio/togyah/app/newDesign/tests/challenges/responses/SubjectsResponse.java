package ixvirio.togyah.app.newDesign.tests.challenges.responses;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;


/** SubjectsResponse as the server sends it: the fields its callers read, named as they read them. */
public class SubjectsResponse {
    @SerializedName("data")
    private ChallengeData data;

    public ChallengeData getData() {
        return data;
    }
}
