package ixvirio.togyah.app.newDesign.testseries;

import com.google.gson.annotations.SerializedName;


/** SyllabusItem as the server sends it: the fields its callers read, named as they read them. */
public class SyllabusItem {
    @SerializedName("subject")
    private String subject;
    @SerializedName("topics")
    private String topics;

    public String getSubject() {
        return subject;
    }

    public String getTopics() {
        return topics;
    }
}
