package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The question-set groups of a chapter (must solve, by difficulty, ...). */
public class QuestionSetData {
    @SerializedName("question_sets")
    private List<QuestionSetGroup> questionSets;
    @SerializedName("total_count")
    private int totalCount;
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
}
