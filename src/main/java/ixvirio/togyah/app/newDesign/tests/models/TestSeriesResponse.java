package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** TestSeriesResponse as the server sends it: the fields its callers read, named as they read them. */
public class TestSeriesResponse {
    @SerializedName("data")
    private List<Object> data;
    @SerializedName("meta")
    private String meta;

    public List<Object> getData() {
        return data;
    }

    public String getMeta() {
        return meta;
    }
}
