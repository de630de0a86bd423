package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;


/** FeedbackSuggestionModel as the server sends it: the fields its callers read, named as they read them. */
public class FeedbackSuggestionModel {
    @SerializedName("data")
    private LessonFeedbackModel data;
    @SerializedName("message")
    private String message;

    public LessonFeedbackModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
