/*
 * Holds one chapter as Gson builds it from the server's JSON: counts, flags, texts, a
 * recommendation and top performers, plus three strings that callers set themselves. A key missing
 * from the reply leaves its field at the Java default, so counts read 0, flags read false, and
 * strings, lists and the recommendation read null. Gson writes the fields directly, so the setters
 * only matter for values a caller changes after parsing. The class is Serializable, so the whole
 * object can travel as an Intent extra.
 */
package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;

import java.io.Serializable;
import java.util.List;

/**
 * A chapter of a subject, with the learner's standing in it. Serializable: the question-set screen
 * gets it as an Intent extra.
 */
public class Chapter implements Serializable {
    // The goal step the chapter's progress has reached
    @SerializedName("step")
    private int step;
    // The assessment session the chapter's skill test runs in
    @SerializedName("session_id")
    private String sessionId;
    /**
     * The server's numeric id; getChapterId turns it into the string form that is passed around.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    /**
     * Comes from the key sequence_no; getSequence returns it unchanged, or 0 when the key is
     * absent.
     */
    @SerializedName("sequence_no")
    private int sequence;
    @SerializedName("level")
    private int level;
    @SerializedName("progress")
    private int progress;
    @SerializedName("attempted_count")
    private int attemptedCount;
    @SerializedName("difficulty_level")
    private String difficultyLevel;
    /**
     * It is a float, so a fractional effort such as 2.5 parses; Gson rejects a fraction for an int
     * field.
     */
    @SerializedName("required_effort")
    private float requiredEffort;
    /**
     * Goal totals arrive as two separate counts and no ratio is derived here, so a "3 of 10"
     * display reads both getters.
     */
    @SerializedName("n_total_goals")
    private int totalGoals;
    @SerializedName("n_completed_goals")
    private int completedGoals;
    @SerializedName("total_practicing_users")
    private int totalPracticingUsers;
    /**
     * Null, not empty, when the reply has no previous_exam_questions key, so callers must check
     * before iterating.
     */
    @SerializedName("previous_exam_questions")
    private List<ChapterExamRef> previousExamQuestions;
    @SerializedName("top_performers")
    private List<ContactDto> topPerformers;
    /**
     * Null when the reply carries no recommended object.
     */
    @SerializedName("recommended")
    private Recommendation recommendation;
    /**
     * From n_concepts; setConceptsCount can replace the parsed value.
     */
    @SerializedName("n_concepts")
    private int conceptsCount;
    @SerializedName("n_videos")
    private int videosCount;
    @SerializedName("n_videos_watched")
    private int videosWatched;
    @SerializedName("n_lessons")
    private int lessonsCount;
    @SerializedName("n_stories")
    private int storiesCount;
    @SerializedName("n_question_sets")
    private int questionSetsCount;
    /**
     * Taken as sent and not computed from questionSetsCount, so hasQuestionSets can be true with a
     * count of 0, or the reverse.
     */
    @SerializedName("has_question_sets")
    private boolean questionSets;
    /**
     * Separate from skillTestAttempted; both read false when their keys are absent.
     */
    @SerializedName("is_skill_test_enabled")
    private boolean skillTestEnabled;
    @SerializedName("n_challenges")
    private int challengeCount;
    @SerializedName("cta_text")
    private String ctaText;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("header_title")
    private String headerTitle;
    @SerializedName("header_subtitle")
    private String headerSubtitle;
    @SerializedName("skill_test_attempted")
    private boolean skillTestAttempted;
    /**
     * Kept as the string the server sends, with no number parsing here.
     */
    @SerializedName("skill_score")
    private String skillScore;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }

    public int getAttemptedCount() {
        return attemptedCount;
    }

    /** The chapter id as the string the chapter screens compare and pass on. */
    public String getChapterId() {
        // For example, id 42 gives "42", and an id missing from the JSON gives "0", never null.
        return String.valueOf(id);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Progress is the chapter's coverage, in percent. */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public float getRequiredEffort() {
        return requiredEffort;
    }

    public void setRequiredEffort(float requiredEffort) {
        this.requiredEffort = requiredEffort;
    }

    public int getTotalGoals() {
        return totalGoals;
    }

    public void setTotalGoals(int totalGoals) {
        this.totalGoals = totalGoals;
    }

    public int getCompletedGoals() {
        return completedGoals;
    }

    public void setCompletedGoals(int completedGoals) {
        this.completedGoals = completedGoals;
    }

    public int getTotalPracticingUsers() {
        return totalPracticingUsers;
    }

    public void setTotalPracticingUsers(int totalPracticingUsers) {
        this.totalPracticingUsers = totalPracticingUsers;
    }

    public List<ChapterExamRef> getPreviousExamQuestions() {
        return previousExamQuestions;
    }

    public void setPreviousExamQuestions(List<ChapterExamRef> previousExamQuestions) {
        this.previousExamQuestions = previousExamQuestions;
    }

    public List<ContactDto> getTopPerformers() {
        return topPerformers;
    }

    public void setTopPerformers(List<ContactDto> topPerformers) {
        this.topPerformers = topPerformers;
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(Recommendation recommendation) {
        this.recommendation = recommendation;
    }

    public int getConceptsCount() {
        return conceptsCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public int getVideosWatched() {
        return videosWatched;
    }

    public int getLessonsCount() {
        return lessonsCount;
    }

    public int getStoriesCount() {
        return storiesCount;
    }

    public int getQuestionSetsCount() {
        return questionSetsCount;
    }

    public boolean hasQuestionSets() {
        return questionSets;
    }

    public boolean isSkillTestEnabled() {
        return skillTestEnabled;
    }

    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public boolean isSkillTestAttempted() {
        return skillTestAttempted;
    }

    public String getSkillScore() {
        return skillScore;
    }

    /** Set on the Chapter handed to the challenge join screen and the nudge screen. */
    private String subjectName;
    private String classLevel;
    private String topicId;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getClassLevel() {
        return classLevel;
    }

    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Only filled from session_id in the JSON; with no setter, it stays null on a Chapter made
     * with the default constructor.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Overwrites the n_concepts value; parsing never calls this, because Gson writes the field
     * directly.
     */
    public void setConceptsCount(int conceptsCount) {
        this.conceptsCount = conceptsCount;
    }

    public void setQuestionSetsCount(int questionSetsCount) {
        this.questionSetsCount = questionSetsCount;
    }

    /**
     * Overwrites the goal step read from the JSON key step.
     */
    public void setStep(int step) {
        this.step = step;
    }
}
