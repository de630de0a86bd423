/*
 * Gson fills every field from the overview JSON by its SerializedName key, and the class only
 * reads them back, so each getter returns the parsed value unchanged. A missing key leaves null in
 * a string or list field and zero or false in the others, so a zero count or a false flag looks
 * the same as a value actually sent. Mark, time and speed figures stay strings, while counts are
 * ints and rates are doubles, as each key is declared here.
 */
package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A test's report overview as the report API sends it: the user's figures, the averages and top
 * score of everyone who took it (once the percentile is released), and one PartReport per part.
 * Times are "h:m" strings.
 */
@EvdezoInclude
public class ReportEntry implements Serializable {
    @SerializedName("test_name")
    private String testName;

    @SerializedName("test_series_name")
    private String testSeriesName;

    @SerializedName("is_unlocked")
    private boolean unlocked;

    /**
     * Read this before the percentile: percentile and percentileReleaseTime are plain numbers that
     * default to 0 when absent, so only this flag tells a real 0 from a missing value.
     */
    @SerializedName("is_percentile_available")
    private boolean percentileAvailable;

    @SerializedName("percentile_release_time")
    private long percentileReleaseTime;

    @SerializedName("marks")
    private String marks;

    @SerializedName("total_marks")
    private String totalMarks;

    @SerializedName("attempted")
    private int attempted;

    @SerializedName("total_questions")
    private int totalQuestions;

    @SerializedName("correct")
    private int correctCount;

    @SerializedName("incorrect")
    private int incorrectCount;

    @SerializedName("time_taken")
    private String timeTaken;

    @SerializedName("total_time")
    private String totalTime;

    @SerializedName("speed")
    private String speed;

    @SerializedName("accuracy")
    private double accuracy;

    @SerializedName("percentile")
    private double percentile;

    /**
     * The averages mix ints for marks and attempts with a string for speed and a double for
     * accuracy, so each one is formatted its own way.
     */
    @SerializedName("average_marks")
    private int averageMarks;

    @SerializedName("average_attempted")
    private int averageAttempted;

    @SerializedName("average_speed")
    private String averageSpeed;

    @SerializedName("average_accuracy")
    private double averageAccuracy;

    @SerializedName("top_score")
    private String topScore;

    /**
     * Null when the key is absent; the list is returned as parsed, not copied.
     */
    @SerializedName("parts")
    private List<PartReport> parts;

    public String getTestName() {
        return testName;
    }

    public String getTestSeriesName() {
        return testSeriesName;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isPercentileAvailable() {
        return percentileAvailable;
    }

    public long getPercentileReleaseTime() {
        return percentileReleaseTime;
    }

    public String getMarks() {
        return marks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public int getAttempted() {
        return attempted;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getSpeed() {
        return speed;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getPercentile() {
        return percentile;
    }

    public int getAverageMarks() {
        return averageMarks;
    }

    public int getAverageAttempted() {
        return averageAttempted;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public double getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getTopScore() {
        return topScore;
    }

    public List<PartReport> getParts() {
        return parts;
    }

    // A test in two parts shows them side by side
    public boolean hasMultipleParts() {
        // A null or one-element list gives false without the caller checking for null; two parts
        // give true, and so do three.
        return parts != null && parts.size() > 1;
    }
}
