package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** ExamStats as the server sends it: the fields its callers read, named as they read them. */
public class ExamStats {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
