/*
 * Gson-mapped, Serializable description of a course: its board, klass, exam path, test-series
 * years and paths, exam list, and switches for in-app nudges, challenges, previous papers and test
 * series. Values come only from JSON, and every member except setChallengesEnabled is a getter, so
 * the challenges switch is the one value callers can change after parsing. JSON keys missing from
 * the response leave strings and lists null and booleans false.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Course implements Serializable {


    @SerializedName("enable_in_app_nudge")
    private boolean isInAppNudgeEnabled;

    public boolean isInAppNudgesEnabled() {
        return isInAppNudgeEnabled;
    }


    @SerializedName("enable_challenges")
    private boolean isChallengesEnabled;

    public boolean isChallengesEnabled() {
        return isChallengesEnabled;
    }

    /**
     * Changes only this in-memory value; the enable_challenges data it was read from is not
     * touched.
     */
    public void setChallengesEnabled(boolean challengesEnabled) {
        isChallengesEnabled = challengesEnabled;
    }


    @SerializedName("board")
    private String board;

    /**
     * klass_num is kept as a String, so no numeric parsing or range check happens here.
     */
    @SerializedName("klass_num")
    private String klassNum;

    @SerializedName("klass_slug")
    private String klassSlug;

    @SerializedName("challenges_is_new")
    private boolean challengesIsNew;

    @SerializedName("klass")
    private String klass;

    @SerializedName("exam_path")
    private String examPath;

    /**
     * Both year values stay as strings, exactly as received from the JSON.
     */
    @SerializedName("default_ts_year")
    private String defaultTsYear;

    @SerializedName("events_exam_name")
    private String eventsExamName;

    @SerializedName("ts_year")
    private String tsYear;

    @SerializedName("board_name")
    private String boardName;

    /**
     * Declared as ArrayList, so Gson creates an ArrayList for this field.
     */
    @SerializedName("test_series_paths")
    private ArrayList<TestSeriesPath> testSeriesPaths;

    @SerializedName("exam_list")
    private ArrayList<String> examList;

    @SerializedName("enable_previous_papers")
    private boolean enablePreviousPapers;

    @SerializedName("enable_test_series")
    private boolean enableTestSeries;

    /**
     * Returns the enable_previous_papers flag, even though the getter name speaks of exams.
     */
    public boolean isPreviousExamsEnabled() {
        return enablePreviousPapers;
    }

    public boolean isTestSeriesEnabled() {
        return enableTestSeries;
    }

    public String getKlassSlug() {
        return klassSlug;
    }

    public String getBoard() {
        return board;
    }

    public String getKlassNum() {
        return klassNum;
    }

    public String getKlass() {
        return klass;
    }

    public String getExamPath() {
        return examPath;
    }

    public String getDefaultTsYear() {
        return defaultTsYear;
    }

    public String getTsYear() {
        return tsYear;
    }

    public String getEventsExamName() {
        return eventsExamName;
    }

    public ArrayList<TestSeriesPath> getTestSeriesPaths() {
        return testSeriesPaths;
    }

    public boolean isChallengesIsNew() {
        return challengesIsNew;
    }

    public String getBoardName() {
        return boardName;
    }

    public ArrayList<String> getExamList() {
        return examList;
    }
}
