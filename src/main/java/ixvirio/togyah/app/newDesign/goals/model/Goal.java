/*
 * Gson model of one goal's progress, ratings and state flags. The int fields read 0 when their key
 * is absent, so the rating and skill ints cannot show absence on their own; the has* booleans are
 * stored beside them. score and progress are the only fields with setters, and a change to them
 * stays on this object.
 */
package ixvirio.togyah.app.newDesign.goals.model;

import com.google.gson.annotations.SerializedName;


/** Goal as the server sends it: the fields its callers read, named as they read them. */
public class Goal {
    /**
     * accuracy, questionsPracticed and speed stay strings exactly as sent. Nothing here parses
     * them as numbers.
     */
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("goal_number")
    private int goalNumber;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("progress")
    private int progress;
    @SerializedName("questions_practiced")
    private String questionsPracticed;
    @SerializedName("rating_count")
    private int ratingCount;
    @SerializedName("rating_value")
    private int ratingValue;
    @SerializedName("score")
    private int score;
    @SerializedName("skill_rating")
    private int skillRating;
    @SerializedName("speed")
    private String speed;
    @SerializedName("total_time")
    private int totalTime;
    /**
     * These flags are independent booleans. Nothing in this class ties them to the rating or skill
     * values.
     */
    @SerializedName("has_rating")
    private boolean hasRating;
    @SerializedName("has_skill_rating")
    private boolean hasSkillRating;
    @SerializedName("has_skill_score")
    private boolean hasSkillScore;
    @SerializedName("goal_only")
    private boolean goalOnly;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("not_started")
    private boolean notStarted;
    @SerializedName("info")
    private String info;
    @SerializedName("legacy")
    private boolean legacy;

    public String getAccuracy() {
        return accuracy;
    }

    public int getGoalNumber() {
        return goalNumber;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getProgress() {
        return progress;
    }

    public String getQuestionsPracticed() {
        return questionsPracticed;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getRatingValue() {
        return ratingValue;
    }

    public int getScore() {
        return score;
    }

    public int getSkillRating() {
        return skillRating;
    }

    public String getSpeed() {
        return speed;
    }

    public int getTotalTime() {
        return totalTime;
    }

    /**
     * Gson reads and writes fields directly, so names like hasRating do not change the JSON keys.
     */
    public boolean hasRating() {
        return hasRating;
    }

    public boolean hasSkillRating() {
        return hasSkillRating;
    }

    public boolean hasSkillScore() {
        return hasSkillScore;
    }

    public boolean isGoalOnly() {
        return goalOnly;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isNotStarted() {
        return notStarted;
    }

    /**
     * The new score is not checked against any range.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public String getInfo() {
        return info;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
