package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChaptersResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChaptersResponse {
    @SerializedName("data")
    private ChaptersData data;

    public ChaptersData getData() {
        return data;
    }

    /** A subject's chapters: the list, the chapter recommended next and the subject's summary. */
    public static class ChaptersData {
        @SerializedName("chapters")
        private java.util.List<Chapter> chapters;
        @SerializedName("recommended_chapter")
        private Chapter recommendedChapter;
        @SerializedName("summary")
        private Subject2 summary;

        public java.util.List<Chapter> getChapters() {
            return chapters;
        }

        public Chapter getRecommendedChapter() {
            return recommendedChapter;
        }

        public Subject2 getSummary() {
            return summary;
        }
    }
}
