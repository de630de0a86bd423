/*
 * Holds one page of a bookmarks reply as Gson reads it: the chapters, the bookmarked questions or
 * concepts, the page number, the test type and several counts. concept_count and concepts_count
 * are separate keys with separate fields and getters, and so are question_count and
 * questions_count. A caller must use the getter that matches the key the endpoint fills.
 */
package ixvirio.togyah.app.newDesign.home.filter;

import java.util.List;
import ixvirio.togyah.app.newDesign.questionSets.models.Question;
import ixvirio.togyah.app.newDesign.questionSets.models.Concept;
import com.google.gson.annotations.SerializedName;


/** PageData as the server sends it: the fields its callers read, named as they read them. */
public class PageData {
    @SerializedName("chapters")
    private List<Chapter> chapters;
    @SerializedName("concept_count")
    private int conceptCount;
    @SerializedName("concepts")
    private List<Concept> concepts;
    @SerializedName("concepts_count")
    private int conceptsCount;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("question_bookmark_count")
    private int questionBookmarkCount;
    @SerializedName("question_count")
    private int questionCount;
    @SerializedName("questions")
    private List<Question> questions;
    @SerializedName("questions_count")
    private int questionsCount;
    @SerializedName("test_type")
    private String testType;
    @SerializedName("video_bookmark_count")
    private int videoBookmarkCount;

    /**
     * Gson can build the object through this no-argument constructor, and every field starts at 0
     * or null until the JSON sets it.
     */
    public PageData() {
    }

    /** A subject's bookmarked concept and question counts. */
    public PageData(int conceptsCount, int questionsCount) {
        // Only the plural counts are set: getConceptCount and getQuestionCount stay 0 and every
        // list stays null. For example, new PageData(3, 5) gives getConceptsCount 3,
        // getQuestionsCount 5 and getQuestions null.
        this.conceptsCount = conceptsCount;
        this.questionsCount = questionsCount;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public int getConceptCount() {
        return conceptCount;
    }

    public List<Concept> getConcepts() {
        return concepts;
    }

    public int getConceptsCount() {
        return conceptsCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getQuestionBookmarkCount() {
        return questionBookmarkCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public String getTestType() {
        return testType;
    }

    public int getVideoBookmarkCount() {
        return videoBookmarkCount;
    }

    public void setConceptsCount(int conceptsCount) {
        this.conceptsCount = conceptsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }
}
