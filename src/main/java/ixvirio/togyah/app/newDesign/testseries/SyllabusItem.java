package ixvirio.togyah.app.newDesign.testseries;

import com.google.gson.annotations.SerializedName;

import java.util.List;


/** SyllabusItem as the server sends it: the fields its callers read, named as they read them. */
public class SyllabusItem implements java.io.Serializable {
    @SerializedName("subject")
    private String subject;
    @SerializedName("topics")
    private List<String> topics;

    public String getSubject() {
        return subject;
    }

    public List<String> getTopics() {
        return topics;
    }
}
