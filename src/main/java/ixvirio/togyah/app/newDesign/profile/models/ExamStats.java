package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** ExamStats as the server sends it: the fields its callers read, named as they read them. */
public class ExamStats {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /** The reply's payload: the practice details of the asked stats type. */
    public static class Data {
        @SerializedName("details")
        private Details details;

        public Details getDetails() {
            return details;
        }
    }

    /** The user's progress in each exam. */
    public static class Details {
        @SerializedName("stats")
        private java.util.List<AllExamStats> stats;

        public java.util.List<AllExamStats> getStats() {
            return stats;
        }
    }
}
