package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

/** A question on a bookmarks page: its id, its chapter and whether it lies outside the syllabus. */
public class Question {
    @SerializedName("question_id")
    private long questionId;
    @SerializedName("chapter_id")
    private long chapterId;
    @SerializedName("is_out_of_syllabus")
    private boolean outOfSyllabus;

    public long getQuestionId() {
        return questionId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public boolean isOutOfSyllabus() {
        return outOfSyllabus;
    }
}
