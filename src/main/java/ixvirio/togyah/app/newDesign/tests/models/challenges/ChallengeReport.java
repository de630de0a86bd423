/*
 * Holds a challenge's result report as Gson reads it from JSON: counts and accuracy, speed and
 * time taken, score and rank, the chapters, and the people involved. It implements Serializable so
 * it can be passed whole. Both nested types in this file are Serializable too, because Java
 * serialization fails on a field whose object is not. Only setUsers changes a report after
 * parsing; every other field holds what the JSON gave, with missing numbers as 0, missing flags as
 * false and missing objects as null.
 */
package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;

import java.io.Serializable;
import java.util.List;

/** ChallengeReport as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeReport implements Serializable {
    /**
     * Accuracy, time left and total time come as text, not numbers, and are handed on unparsed.
     */
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("attempted_count")
    private int attemptedCount;
    @SerializedName("average_speed")
    private AverageSpeed averageSpeed;
    @SerializedName("challenge_id")
    private int challengeId;
    @SerializedName("challenge_name")
    private String challengeName;
    @SerializedName("chapter_count")
    private int chapterCount;
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("chapters")
    private List<ChallengeChapter> chapters;
    @SerializedName("correct_count")
    private int correctCount;
    /**
     * Creators and invitees share the Creator shape, as does the single opponent.
     */
    @SerializedName("creators")
    private List<Creator> creators;
    @SerializedName("difficulty")
    private String difficulty;
    @SerializedName("id")
    private int id;
    @SerializedName("invitees")
    private List<Creator> invitees;
    /**
     * Declared as a list of Object, so Gson fills it with its own generic forms: maps for JSON
     * objects, lists for arrays, Double for numbers and String for text.
     */
    @SerializedName("items")
    private List<Object> items;
    @SerializedName("opponent")
    private Creator opponent;
    @SerializedName("participant_count")
    private int participantCount;
    @SerializedName("photo_urls")
    private PhotoUrlSizes photoUrls;
    @SerializedName("question_count")
    private int questionCount;
    @SerializedName("rank")
    private int rank;
    @SerializedName("report_id")
    private String reportId;
    @SerializedName("score")
    private ChallengeScore score;
    @SerializedName("subject")
    private String subject;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("time_left")
    private String timeLeft;
    @SerializedName("time_taken")
    private TimeTaken timeTaken;
    @SerializedName("total_time")
    private String totalTime;
    /**
     * A missing key reads false, the same as the server sending false.
     */
    @SerializedName("has_total_time")
    private boolean hasTotalTime;
    @SerializedName("completed")
    private boolean completed;

    public String getAccuracy() {
        return accuracy;
    }

    public int getAttemptedCount() {
        return attemptedCount;
    }

    public AverageSpeed getAverageSpeed() {
        return averageSpeed;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<ChallengeChapter> getChapters() {
        return chapters;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public List<Creator> getCreators() {
        return creators;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getId() {
        return id;
    }

    public List<Creator> getInvitees() {
        return invitees;
    }

    public List<Object> getItems() {
        return items;
    }

    public Creator getOpponent() {
        return opponent;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public PhotoUrlSizes getPhotoUrls() {
        return photoUrls;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Hands back the stored string typed as a CharSequence; callers get the same object that
     * reportId holds.
     */
    public CharSequence getReportId() {
        return reportId;
    }

    public ChallengeScore getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public TimeTaken getTimeTaken() {
        return timeTaken;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public boolean hasTotalTime() {
        return hasTotalTime;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** The friends invited to this challenge, as the invitee lookup returns them. */
    public void setUsers(List<Creator> users) {
        // Replaces the parsed invitee list with the given one and keeps that reference rather than
        // a copy, so later changes to the list show in the report.
        this.invitees = users;
    }

    /** Speed over the challenge, as a value and its unit. */
    public static class AverageSpeed implements Serializable {
        /**
         * Speed is a double, so fractional speeds survive, and the unit string says how to read
         * it.
         */
        @SerializedName("speed")
        private double speed;
        @SerializedName("speed_unit")
        private String speedUnit;

        public double getSpeed() {
            return speed;
        }

        public String getSpeedUnit() {
            return speedUnit;
        }
    }

    /** Time spent on the challenge, as a value and its unit. */
    public static class TimeTaken implements Serializable {
        /**
         * Duration is a whole number paired with its unit string; both are read as sent.
         */
        @SerializedName("duration")
        private int duration;
        @SerializedName("duration_unit")
        private String durationUnit;

        public int getDuration() {
            return duration;
        }

        public String getDurationUnit() {
            return durationUnit;
        }
    }
}
