package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** The question-set groups of a chapter (must solve, by difficulty, ...). */
public class QuestionSetData {
    @SerializedName("question_sets")
    private List<QuestionSetGroup> questionSets;
    @SerializedName("total_count")
    private int totalCount;
    /** Per question id, the question's set details (concepts, playlist) for the bookmarks screen. */
    /** The set's questions, handed to the web view as JSON. */
    @SerializedName("questions")
    private List<Question> questions;
    @SerializedName("questions_info")
    private Map<String, QuestionSet> questionsInfo;
    @SerializedName("has_full_access")
    private boolean hasFullAccess;

    public List<QuestionSetGroup> getQuestionSets() {
        return questionSets;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean getHasFullAccess() {
        return hasFullAccess;
    }

    public Map<String, QuestionSet> getQuestionsInfo() {
        return questionsInfo;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
