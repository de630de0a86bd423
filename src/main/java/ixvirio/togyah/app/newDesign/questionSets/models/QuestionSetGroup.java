package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A titled group of question sets; key tells the group ("must_solve", "difficulty"). */
public class QuestionSetGroup {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("question_sets")
    private List<QuestionSetItem> questionSets;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public List<QuestionSetItem> getQuestionSets() {
        return questionSets;
    }
}
