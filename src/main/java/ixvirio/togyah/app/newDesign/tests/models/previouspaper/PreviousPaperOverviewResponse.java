package ixvirio.togyah.app.newDesign.tests.models.previouspaper;

import com.google.gson.annotations.SerializedName;


/** PreviousPaperOverviewResponse as the server sends it: the fields its callers read, named as they read them. */
public class PreviousPaperOverviewResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private PreviousPaperData data;

    public int getCode() {
        return code;
    }

    public PreviousPaperData getData() {
        return data;
    }

    public static class PreviousPaperData {
        @SerializedName("overview")
        private String overview;
        @SerializedName("test")
        private String test;

        public String getOverview() {
            return overview;
        }

        public String getTest() {
            return test;
        }
    }
}
