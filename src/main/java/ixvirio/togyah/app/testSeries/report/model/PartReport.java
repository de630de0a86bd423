/*
 * Holds one part's figures as Gson fills them from the report JSON, matching each field by its
 * SerializedName key. Nothing sets the fields afterwards, so the getters only hand back what was
 * parsed. A key the server leaves out keeps the Java default: null for the strings and the chapter
 * list, 0 for the counts and accuracy.
 */
package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One part (a subject's section) of a test report, as the report API sends it. Serializable so
 * that the subject and chapter report screens get it in their Intent.
 */
@EvdezoInclude
public class PartReport implements Serializable {
    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("icon_path")
    private String iconPath;

    /**
     * Scores and speed are kept as the strings the server sends, so no arithmetic or rounding
     * happens here.
     */
    @SerializedName("score")
    private String marksScored;

    @SerializedName("max_score")
    private String maxMarks;

    @SerializedName("attempted_qs")
    private int attemptedCount;

    @SerializedName("total_qs")
    private int totalCount;

    @SerializedName("correct_qs")
    private int correctCount;

    @SerializedName("wrong_qs")
    private int wrongCount;

    @SerializedName("accuracy")
    private double accuracy;

    @SerializedName("qs_per_hr")
    private String speed;

    /**
     * Returned as the same list, so a caller that changes it changes this report too.
     */
    @SerializedName("chapters")
    private ArrayList<ChapterReport> chapters;

    public String getSubjectName() {
        return subjectName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getMarksScored() {
        return marksScored;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public int getAttemptedCount() {
        return attemptedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getSpeed() {
        return speed;
    }

    public ArrayList<ChapterReport> getChapters() {
        return chapters;
    }
}
