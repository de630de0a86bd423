package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** PreviousPaperExamResponse as the server sends it: the fields its callers read, named as they read them. */
public class PreviousPaperExamResponse {
    @SerializedName("data")
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
