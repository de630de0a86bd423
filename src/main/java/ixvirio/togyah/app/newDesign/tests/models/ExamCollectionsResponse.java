package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;


/** ExamCollectionsResponse as the server sends it: the fields its callers read, named as they read them. */
public class ExamCollectionsResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
