package ixvirio.togyah.app.newDesign.tests.models.previouspaper;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.Test;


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
        private Overview overview;
        @SerializedName("test")
        private Test test;

        public Overview getOverview() {
            return overview;
        }

        public Test getTest() {
            return test;
        }
    }

    /** The paper's overview page: its info (kept as the server's JSON), instructions and sections. */
    public static class Overview {
        @SerializedName("paper_info")
        private JsonObject paperInfo;
        @SerializedName("instructions")
        private String instructions;
        @SerializedName("sections")
        private String sections;

        public JsonObject getPaperInfo() {
            return paperInfo;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getSections() {
            return sections;
        }
    }
}
