/*
 * Holds a test as Gson parses it from the tests API and moves it between screens as a Parcelable.
 * Gson fills the annotated fields by key, and testSlug, settings, paperInfo and attemptMode can
 * also be set later through setters. The Parcel constructor and writeToParcel carry every field,
 * including the nested child tests, in one fixed order. JSON parts travel as their text and are
 * parsed again, dates as epoch milliseconds, and the time limit as a presence byte plus its hours
 * and minutes. Some getters work a value out: the syllabus as joined text, and whether the test is
 * a two-paper bundle.
 */
package ixvirio.togyah.app.testSeries.test;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ixvirio.togyah.app.v3.data.tests.models.TimeLimit;

/**
 * A test of a test series or a previous-year paper, as the tests API sends it: what the overview,
 * instructions and report screens show of it, its schedule, and its two papers when it is a bundle.
 */
public class Test implements Parcelable {
    /**
     * The Parcel constructor also uses this to rebuild the child tests, so a bundle's papers are
     * restored by the same code.
     */
    public static final Creator<Test> CREATOR = new Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel in) {
            return new Test(in);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("slug")
    private String slug;
    @SerializedName("test_series_slug")
    private String testSeriesSlug;
    @SerializedName("course_slug")
    private String courseSlug;
    @SerializedName("details")
    private String details;
    /**
     * Kept as raw JSON because it may be plain text or a list of subject objects; getSyllabus
     * turns either form into text.
     */
    @SerializedName("syllabus")
    private JsonElement syllabus;
    @SerializedName("icon_name")
    private String iconName;
    @SerializedName("status")
    private String status;
    @SerializedName("paper_number")
    private int paperNumber;
    @SerializedName("date")
    private String date;
    @SerializedName("month")
    private String month;
    @SerializedName("year")
    private int year;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * In a parcel these travel as epoch milliseconds, with -1 standing for a null date.
     */
    @SerializedName("starts_on")
    private Date startDate;
    @SerializedName("ends_on")
    private Date endDate;
    @SerializedName("n_questions")
    private int questionCount;
    @SerializedName("total_questions")
    private String totalQuestions;
    @SerializedName("max_score")
    private int maxScore;
    @SerializedName("marks")
    private int marks;
    @SerializedName("time_limit")
    private TimeLimit duration;
    @SerializedName("instructions")
    private List<String> instructions;
    @SerializedName("sections")
    private List<String> sections;
    @SerializedName("is_attempted")
    private boolean attempted;
    @SerializedName("is_locked")
    private boolean locked;
    @SerializedName("is_enabled")
    private boolean enabled;
    @SerializedName("report_available")
    private boolean reportAvailable;
    @SerializedName("is_bundle_test")
    private boolean bundleTest;
    @SerializedName("child_tests")
    private List<Test> childTests;
    @SerializedName("settings")
    private JsonObject settings;
    /** The previous paper's info (exam, year, paper), copied from the paper overview. */
    @SerializedName("paper_info")
    private JsonObject paperInfo;
    /**
     * These have no SerializedName, so Gson fills them only from keys spelled exactly like the
     * fields; screens set them through the setters, and the parcel carries them on.
     */
    private String testSlug;
    private int attemptMode;

    /**
     * Gson builds instances through this no-argument constructor before it fills the fields.
     */
    public Test() {
    }

    /**
     * Must read exactly in writeToParcel's order; a new field has to go in at the same place in
     * both, or every later value is read into the wrong field.
     */
    protected Test(Parcel in) {
        id = in.readInt();
        name = in.readString();
        subtitle = in.readString();
        slug = in.readString();
        testSeriesSlug = in.readString();
        courseSlug = in.readString();
        details = in.readString();
        String syllabusJson = in.readString();
        // A JsonNull syllabus is written as the text null and comes back as JsonNull rather than
        // null, which getSyllabus treats the same way.
        syllabus = syllabusJson == null ? null : new JsonParser().parse(syllabusJson);
        iconName = in.readString();
        status = in.readString();
        paperNumber = in.readInt();
        date = in.readString();
        month = in.readString();
        year = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        long start = in.readLong();
        startDate = start == -1 ? null : new Date(start);
        long end = in.readLong();
        endDate = end == -1 ? null : new Date(end);
        questionCount = in.readInt();
        totalQuestions = in.readString();
        maxScore = in.readInt();
        marks = in.readInt();
        if (in.readByte() == 1) {
            // Java evaluates arguments left to right, so the first value read is the hours, in the
            // order they were written.
            duration = new TimeLimit((Integer) in.readValue(Integer.class.getClassLoader()),
                    (Integer) in.readValue(Integer.class.getClassLoader()));
        }
        instructions = in.createStringArrayList();
        sections = in.createStringArrayList();
        attempted = in.readByte() == 1;
        locked = in.readByte() == 1;
        enabled = in.readByte() == 1;
        reportAvailable = in.readByte() == 1;
        bundleTest = in.readByte() == 1;
        // Rebuilds the child tests recursively with this class's CREATOR; a null list written by
        // writeTypedList comes back null.
        childTests = in.createTypedArrayList(CREATOR);
        String settingsJson = in.readString();
        // getAsJsonObject holds here because only a JsonObject's text, or null, is ever written
        // for this field.
        settings = settingsJson == null ? null : new JsonParser().parse(settingsJson).getAsJsonObject();
        String paperInfoJson = in.readString();
        paperInfo = paperInfoJson == null ? null : new JsonParser().parse(paperInfoJson).getAsJsonObject();
        testSlug = in.readString();
        attemptMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(slug);
        dest.writeString(testSeriesSlug);
        dest.writeString(courseSlug);
        dest.writeString(details);
        dest.writeString(syllabus == null ? null : syllabus.toString());
        dest.writeString(iconName);
        dest.writeString(status);
        dest.writeInt(paperNumber);
        dest.writeString(date);
        dest.writeString(month);
        dest.writeInt(year);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeLong(startDate == null ? -1 : startDate.getTime());
        dest.writeLong(endDate == null ? -1 : endDate.getTime());
        dest.writeInt(questionCount);
        dest.writeString(totalQuestions);
        dest.writeInt(maxScore);
        dest.writeInt(marks);
        // The presence byte comes first, so a null time limit writes no hours or minutes and the
        // reader knows to skip them.
        dest.writeByte((byte) (duration == null ? 0 : 1));
        if (duration != null) {
            dest.writeValue(duration.getHours());
            dest.writeValue(duration.getMinutes());
        }
        dest.writeStringList(instructions);
        dest.writeStringList(sections);
        dest.writeByte((byte) (attempted ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (reportAvailable ? 1 : 0));
        dest.writeByte((byte) (bundleTest ? 1 : 0));
        dest.writeTypedList(childTests);
        dest.writeString(settings == null ? null : settings.toString());
        dest.writeString(paperInfo == null ? null : paperInfo.toString());
        dest.writeString(testSlug);
        dest.writeInt(attemptMode);
    }

    /**
     * Returns the stored object itself, so changes to it show in this test and in what
     * writeToParcel writes next.
     */
    public JsonObject getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(JsonObject paperInfo) {
        this.paperInfo = paperInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSlug() {
        return slug;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getDetails() {
        return details;
    }

    /** The syllabus as text: the server's text, or the subjects of its list (v5.1's: each {"key": subject, ...}). */
    public String getSyllabus() {
        if (syllabus == null || !syllabus.isJsonArray()) {
            // A missing or JSON-null syllabus gives null; any other non-array value, such as a
            // plain string, is returned as its text.
            return syllabus == null || syllabus.isJsonNull() ? null : syllabus.getAsString();
        }
        List<String> subjects = new ArrayList<>();
        // Each element must be an object with a key entry. For
        // [{"key":"Physics"},{"key":"Chemistry"}] the result is "Physics, Chemistry", and an empty
        // array gives an empty string.
        for (JsonElement subject : syllabus.getAsJsonArray()) {
            subjects.add(subject.getAsJsonObject().get("key").getAsString());
        }
        return TextUtils.join(", ", subjects);
    }

    public String getIconName() {
        return iconName;
    }

    public String getStatus() {
        return status;
    }

    public int getPaperNumber() {
        return paperNumber;
    }

    /** A bundle test is sat as two papers. */
    public boolean hasTwoPapers() {
        // All three checks must hold: a bundle with two or more child tests gives true, while a
        // bundle with one child or a null list gives false, and so does a test that is not a
        // bundle even if it has children.
        return bundleTest && childTests != null && childTests.size() > 1;
    }

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMarks() {
        return marks;
    }

    public TimeLimit getDuration() {
        return duration;
    }

    public List<String> getInstructions() {
        // Returns a copy, so callers can edit the list without changing the test; getSections
        // instead hands back the stored list itself.
        return instructions == null ? null : new ArrayList<>(instructions);
    }

    public List<String> getSections() {
        return sections;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReportAvailable() {
        return reportAvailable;
    }

    public boolean isBundleTest() {
        return bundleTest;
    }

    public List<Test> getChildTests() {
        return childTests;
    }

    /** The test's settings from its instructions, kept with the test for the test screens. */
    public void setSettings(JsonObject settings) {
        // Stored as given and carried through the parcel as JSON text, so a receiving screen gets
        // an equal copy, not the same object.
        this.settings = settings;
    }

    public void setTestSlug(String testSlug) {
        this.testSlug = testSlug;
    }

    /** 1 when a previous paper is opened to be attempted. */
    public void setAttemptMode(int attemptMode) {
        this.attemptMode = attemptMode;
    }
}
