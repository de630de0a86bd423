/*
 * Models the server's reply to a recorded answer as Gson parses it: a status, code and message at
 * the top, and a result saying whether the answer was right, its score, and how the goal and test
 * stand afterwards. The result's goal_name entry is itself an object, AnswerOutcome, carrying the
 * next goal or chapter, the skill score, the lock state and the texts of a toast. The result's
 * should_reload_questions, goal_completed and test_completed flags report what changed after the
 * answer.
 */
package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;
import java.util.List;


/** RecordAnswerResponse as the server sends it: the fields its callers read, named as they read them. */
public class RecordAnswerResponse {
    /**
     * code and status are Strings here, unlike the int code of the finish response, so a numeric
     * JSON value arrives as its text.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private RecordAnswerResponse.AnswerResult result;
    @SerializedName("status")
    private String status;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RecordAnswerResponse.AnswerResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The per-answer result; each primitive field defaults to 0 or false when its key is missing,
     * so a false flag can also mean the key was absent.
     */
    public static class AnswerResult {
        @SerializedName("action")
        private String action;
        @SerializedName("goal_id")
        private int goalId;
        /**
         * Mapped from goal_name but typed AnswerOutcome, so the JSON value must be an object; a
         * plain string there makes Gson fail the whole parse.
         */
        @SerializedName("goal_name")
        private AnswerOutcome goalName;
        /**
         * items and messages are untyped lists: Gson builds each element as a map, list, String,
         * Double or Boolean by its JSON shape, so callers must cast.
         */
        @SerializedName("items")
        private List<Object> items;
        @SerializedName("messages")
        private List<Object> messages;
        @SerializedName("question_id")
        private int questionId;
        @SerializedName("score")
        private int score;
        @SerializedName("correct")
        private boolean correct;
        @SerializedName("goal_completed")
        private boolean goalCompleted;
        @SerializedName("goal_updated")
        private boolean goalUpdated;
        @SerializedName("test_completed")
        private boolean testCompleted;
        @SerializedName("should_reload_questions")
        private boolean shouldReloadQuestions;

        public String getAction() {
            return action;
        }

        public int getGoalId() {
            return goalId;
        }

        public AnswerOutcome getGoalName() {
            return goalName;
        }

        public List<Object> getItems() {
            return items;
        }

        public List<Object> getMessages() {
            return messages;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getScore() {
            return score;
        }

        public boolean isCorrect() {
            return correct;
        }

        public boolean isGoalCompleted() {
            return goalCompleted;
        }

        public boolean isGoalUpdated() {
            return goalUpdated;
        }

        public boolean isTestCompleted() {
            return testCompleted;
        }

        public boolean shouldReloadQuestions() {
            return shouldReloadQuestions;
        }
    }

    /**
     * The goal outcome reached through an answer result's goal_name: next goal and chapter, skill
     * score, sentiment, lock state, titles and toast texts.
     */
    public static class AnswerOutcome {
        /**
         * A String, not a boolean, so the JSON may send any text here.
         */
        @SerializedName("all_goals_completed")
        private String allGoalsCompleted;
        /**
         * An absent score reads 0; has_goal_skill_score is the separate flag the JSON can send
         * alongside it.
         */
        @SerializedName("goal_skill_score")
        private int goalSkillScore;
        @SerializedName("next_chapter_slug")
        private String nextChapterSlug;
        @SerializedName("next_goal_id")
        private int nextGoalId;
        @SerializedName("next_goal_name")
        private String nextGoalName;
        @SerializedName("sentiment")
        private String sentiment;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;
        @SerializedName("toast_name")
        private String toastName;
        @SerializedName("toast_subtitle")
        private String toastSubtitle;
        @SerializedName("toast_title")
        private String toastTitle;
        @SerializedName("toast_type")
        private String toastType;
        @SerializedName("has_goal_skill_score")
        private boolean hasGoalSkillScore;
        @SerializedName("locked")
        private boolean locked;

        public String getAllGoalsCompleted() {
            return allGoalsCompleted;
        }

        public int getGoalSkillScore() {
            return goalSkillScore;
        }

        public String getNextChapterSlug() {
            return nextChapterSlug;
        }

        public int getNextGoalId() {
            return nextGoalId;
        }

        public String getNextGoalName() {
            return nextGoalName;
        }

        public String getSentiment() {
            return sentiment;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getToastName() {
            return toastName;
        }

        public String getToastSubtitle() {
            return toastSubtitle;
        }

        public String getToastTitle() {
            return toastTitle;
        }

        public String getToastType() {
            return toastType;
        }

        public boolean hasGoalSkillScore() {
            return hasGoalSkillScore;
        }

        /**
         * Despite the is prefix it returns the String field, the same value as
         * getAllGoalsCompleted.
         */
        public String isAllGoalsCompleted() {
            return allGoalsCompleted;
        }

        public boolean isLocked() {
            return locked;
        }
    }
}
