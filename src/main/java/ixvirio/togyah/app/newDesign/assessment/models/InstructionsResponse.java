/*
 * Gson fills this class from the instructions reply: the top-level "data" object becomes Data, and
 * its "details" object becomes Details. Callers reach every value through the getters. A key
 * missing from the JSON leaves its field null, or 0 for duration.
 */
package ixvirio.togyah.app.newDesign.assessment.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The skill test's instructions: its sections, rules message, duration and title. */
public class InstructionsResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("sections")
        private List<String> sections;
        @SerializedName("details")
        private Details details;
        /**
         * A missing "duration" leaves 0, so a caller cannot tell an absent duration from a zero
         * one.
         */
        @SerializedName("duration")
        private int duration;
        @SerializedName("title")
        private String title;

        public List<String> getSections() {
            return sections;
        }

        public Details getDetails() {
            return details;
        }

        public int getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Details {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
