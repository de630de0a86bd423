/*
 * Holds an assessment's payload as Gson parses it: the chapter and subject, the goals, the
 * questions in order, lookup maps keyed by id, the question number to start at and the assessment
 * method.
 */
package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet;

/** Data as the server sends it: the fields its callers read, named as they read them. */
public class Data {
    @SerializedName("assessment_method")
    private String assessmentMethod;
    @SerializedName("chapter")
    private Chapter chapter;
    @SerializedName("goals")
    private List<GoalInfo> goals;
    /**
     * Gson turns the JSON object's string keys into Long, so a key that is not a number makes the
     * parse fail.
     */
    @SerializedName("passage_question_map")
    private Map<Long, Question> passageQuestionMap;
    @SerializedName("question_info")
    private Map<Long, QuestionSet> questionInfo;
    @SerializedName("questions")
    private List<Question> questions;
    /**
     * An int, so when the key is absent this reads 0.
     */
    @SerializedName("start_qno")
    private int startQno;
    @SerializedName("subject")
    private Subject2 subject;

    public String getAssessmentMethod() {
        return assessmentMethod;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public List<GoalInfo> getGoals() {
        return goals;
    }

    public Map<Long, Question> getPassageQuestionMap() {
        return passageQuestionMap;
    }

    public Map<Long, QuestionSet> getQuestionInfo() {
        return questionInfo;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getStartQno() {
        return startQno;
    }

    public Subject2 getSubject() {
        return subject;
    }
}
