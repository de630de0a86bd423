package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;


/** ChallengeScore as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeScore implements java.io.Serializable {
    @SerializedName("scored")
    private int scored;
    @SerializedName("total")
    private int total;

    public int getScored() {
        return scored;
    }

    public int getTotal() {
        return total;
    }
}
