package ixvirio.togyah.app.newDesign.videoRating;

import com.google.gson.annotations.SerializedName;

/** The rating form of a video or story: the question and its options. */
public class RatingResponse {
    @SerializedName("data")
    private RatingData data;

    public RatingData getData() {
        return data;
    }

    public static class RatingData {
        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
