package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** SubjectsData as the server sends it: the fields its callers read, named as they read them. */
public class SubjectsData {
    @SerializedName("topics")
    private String topics;

    public String getTopics() {
        return topics;
    }
}
