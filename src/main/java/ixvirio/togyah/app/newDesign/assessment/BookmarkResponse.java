package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;

/** The result of bookmarking a question: whether it is bookmarked now. */
public class BookmarkResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("is_bookmarked")
        private boolean bookmarked;

        public boolean isBookmarked() {
            return bookmarked;
        }
    }
}
