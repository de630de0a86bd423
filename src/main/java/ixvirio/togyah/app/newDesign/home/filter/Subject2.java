/*
 * Holds a subject as Gson reads it from the home and chapter replies: its identity, display
 * fields, progress, content and bookmark counts and an enabled flag. It also carries a selection
 * mark and four strings that callers set before handing the object on. Fields missing from the
 * JSON keep their Java defaults, so counts read 0, enabled reads false and strings read null. The
 * five-argument constructor builds a subject locally from its slug, order, name, icon identifier
 * and flag.
 */
package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subject of the learner's course, as the home and chapter endpoints send it. Serializable: the
 * question-set screen gets it as an Intent extra.
 */
public class Subject2 implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private int order;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("flag")
    private boolean flag;

    @SerializedName("color")
    private String color;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("progress")
    private int progress;
    /**
     * n_videos and video_count are different keys, as are n_concepts and concept_count, so
     * totalVideoCount and videoCount can hold different numbers.
     */
    @SerializedName("n_videos")
    private int totalVideoCount;
    @SerializedName("n_goals")
    private int totalGoalCount;
    /**
     * Completed and total goals stay separate, so a "4 of 10" display reads both
     * getCompletedGoalCount and getTotalGoalCount.
     */
    @SerializedName("n_goals_completed")
    private int completedGoalCount;
    @SerializedName("n_concepts")
    private int totalConceptCount;
    @SerializedName("concept_count")
    private int conceptCount;
    @SerializedName("question_count")
    private int questionCount;
    @SerializedName("video_count")
    private int videoCount;
    @SerializedName("concept_bookmark_count")
    private int conceptBookmarkCount;
    @SerializedName("question_bookmark_count")
    private int questionBookmarkCount;
    @SerializedName("video_bookmark_count")
    private int videoBookmarkCount;
    /**
     * False when the key is absent, so a subject from a reply without is_enabled reads as
     * disabled.
     */
    @SerializedName("is_enabled")
    private boolean enabled;

    public Subject2() {
    }

    /**
     * Only these five values are set: id stays 0, every count stays 0, enabled stays false, and
     * color and iconUrl stay null.
     */
    public Subject2(String slug, int order, String name, String iconIdentifier, boolean flag) {
        this.slug = slug;
        this.order = order;
        this.name = name;
        this.iconIdentifier = iconIdentifier;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getIconIdentifier() {
        return iconIdentifier;
    }

    /**
     * Named getFlag rather than isFlag, so Kotlin callers see it as the property flag.
     */
    public boolean getFlag() {
        return flag;
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public int getTotalGoalCount() {
        return totalGoalCount;
    }

    public int getCompletedGoalCount() {
        return completedGoalCount;
    }

    public int getTotalConceptCount() {
        return totalConceptCount;
    }

    public int getConceptCount() {
        return conceptCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getConceptBookmarkCount() {
        return conceptBookmarkCount;
    }

    public int getQuestionBookmarkCount() {
        return questionBookmarkCount;
    }

    public int getVideoBookmarkCount() {
        return videoBookmarkCount;
    }

    public boolean isEnabled() {
        return enabled;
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

    /** Whether the user has picked this subject in a subject chooser (screen state, not from the server). */
    private transient boolean selected;

    /**
     * The field is transient, so Java serialization and Gson both skip it; after either one, a
     * Subject2 reads false until setSelected(true) is called.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Set on the Subject2 handed to the challenge join screen and the nudge screen. */
    private String examName;
    private String chapterName;
    private String userId;
    private String classId;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
