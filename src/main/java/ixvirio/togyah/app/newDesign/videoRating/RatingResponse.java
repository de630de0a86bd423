package ixvirio.togyah.app.newDesign.videoRating;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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

        @SerializedName("options")
        private List<RatingOption2> options;

        public List<RatingOption2> getOptions() {
            return options;
        }

        /** One rating the user can pick (an emoji with a title), with the feedback tags it offers. */
        public static class RatingOption2 {
            @SerializedName("value")
            private String value;
            @SerializedName("title")
            private String title;
            @SerializedName("icon")
            private String icon;
            @SerializedName("feedback_tags")
            private List<FeedbackTag> feedbackTags;
            /** Screen state: the rating the user has picked. */
            private transient boolean selected;

            /** The value sent back when this rating is submitted. */
            public String getValue() {
                return value;
            }

            public String getTitle() {
                return title;
            }

            /** Name of the emoji shown for this rating. */
            public String getIcon() {
                return icon;
            }

            public List<FeedbackTag> getFeedbackTags() {
                return feedbackTags;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /** A feedback chip under a rating; selected while the user has it ticked. */
            public static class FeedbackTag {
                @SerializedName("value")
                private String key;
                @SerializedName("label")
                private String label;
                private boolean selected;

                public String getKey() {
                    return key;
                }

                public String getLabel() {
                    return label;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
