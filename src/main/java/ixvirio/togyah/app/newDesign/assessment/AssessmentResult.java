/*
 * Holds the Gson-parsed result of an assessment: an untyped data payload and the practice stats
 * for the result card. Gson fills the fields by reflection, so there are no setters, and a key
 * missing from the JSON leaves its field at the Java default.
 */
package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;

/** AssessmentResult as the server sends it: the fields its callers read, named as they read them. */
public class AssessmentResult {
    /**
     * Typed Object, so Gson builds whatever JSON shape arrives (map, list, string, Double or
     * Boolean); callers must check the type and cast.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("stats")
    private Stats stats;

    public Object getData() {
        return data;
    }

    public Stats getStats() {
        return stats;
    }

    /** The practice numbers shown on the assessment result card. */
    public static class Stats {
        /**
         * Each stat is an int, so a missing key reads 0, the same as a real zero.
         */
        @SerializedName("correct_count")
        private int correctCount;
        @SerializedName("skipped_count")
        private int skippedCount;
        @SerializedName("wrong_count")
        private int wrongCount;
        @SerializedName("questions_per_hour")
        private int questionsPerHour;
        @SerializedName("accuracy")
        private int accuracy;
        @SerializedName("progress")
        private int progress;
        @SerializedName("percent_covered")
        private int percentCovered;

        public int getCorrectCount() {
            return correctCount;
        }

        public int getSkippedCount() {
            return skippedCount;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public int getQuestionsPerHour() {
            return questionsPerHour;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public int getProgress() {
            return progress;
        }

        public int getPercentCovered() {
            return percentCovered;
        }
    }
}
