package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A question of the detailed report: its HTML, where it comes from (subject, chapter, goal) and
 * the seconds the user spent on it.
 */
@EvdezoInclude
public class Question2 {
    @SerializedName("question")
    private String question;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subject_slug")
    private String subjectSlug;

    @SerializedName("chapter_name")
    private String chapterName;

    @SerializedName("goal")
    private String goal;

    @SerializedName("time_taken")
    private int timeTaken;

    public String getQuestion() {
        return question;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectSlug() {
        return subjectSlug;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getGoal() {
        return goal;
    }

    public int getTimeTaken() {
        return timeTaken;
    }
}
