package ixvirio.togyah.app.testSeries.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.data.tests.models.TimeLimit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One test of a test series or previous-year paper as the server sends it, handed between the
 * test screens as a Parcelable. attemptMode is set on the device (1 = take the test, 2 = view the
 * result) and travels with it.
 */
public class Test implements Parcelable {

    public static final Parcelable.Creator<Test> CREATOR = new Parcelable.Creator<Test>() {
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
    @SerializedName("details")
    private String details;
    @SerializedName("slug")
    private String slug;
    @SerializedName("course_slug")
    private String courseSlug;
    @SerializedName("test_series_slug")
    private String testSeriesSlug;
    @SerializedName("icon_name")
    private String iconName;
    @SerializedName("paper_number")
    private int paperNumber;
    @SerializedName("has_two_papers")
    private boolean hasTwoPapers;
    @SerializedName("attempted")
    private boolean attempted;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;
    @SerializedName("month")
    private String month;
    @SerializedName("year")
    private String year;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("question_count")
    private int questionCount;
    @SerializedName("total_questions")
    private int totalQuestions;
    @SerializedName("marks")
    private int marks;
    @SerializedName("max_score")
    private int maxScore;
    @SerializedName("syllabus")
    private String syllabus;
    @SerializedName("duration")
    private TimeLimit duration;
    @SerializedName("time_limit")
    private TimeLimit timeLimit;
    @SerializedName("instructions")
    private List<String> instructions;
    private int attemptMode;

    protected Test(Parcel in) {
        id = in.readInt();
        name = in.readString();
        subtitle = in.readString();
        details = in.readString();
        slug = in.readString();
        courseSlug = in.readString();
        testSeriesSlug = in.readString();
        iconName = in.readString();
        paperNumber = in.readInt();
        hasTwoPapers = in.readByte() != 0;
        attempted = in.readByte() != 0;
        locked = in.readByte() != 0;
        enabled = in.readByte() != 0;
        status = in.readString();
        date = in.readString();
        month = in.readString();
        year = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        questionCount = in.readInt();
        totalQuestions = in.readInt();
        marks = in.readInt();
        maxScore = in.readInt();
        syllabus = in.readString();
        duration = readTimeLimit(in);
        timeLimit = readTimeLimit(in);
        instructions = in.createStringArrayList();
        attemptMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(details);
        dest.writeString(slug);
        dest.writeString(courseSlug);
        dest.writeString(testSeriesSlug);
        dest.writeString(iconName);
        dest.writeInt(paperNumber);
        dest.writeByte((byte) (hasTwoPapers ? 1 : 0));
        dest.writeByte((byte) (attempted ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(month);
        dest.writeString(year);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(questionCount);
        dest.writeInt(totalQuestions);
        dest.writeInt(marks);
        dest.writeInt(maxScore);
        dest.writeString(syllabus);
        writeTimeLimit(dest, duration);
        writeTimeLimit(dest, timeLimit);
        dest.writeStringList(instructions);
        dest.writeInt(attemptMode);
    }

    private static TimeLimit readTimeLimit(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        return new TimeLimit((Integer) in.readValue(Integer.class.getClassLoader()),
                (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    private static void writeTimeLimit(Parcel dest, TimeLimit value) {
        dest.writeByte((byte) (value == null ? 0 : 1));
        if (value != null) {
            dest.writeValue(value.getHours());
            dest.writeValue(value.getMinutes());
        }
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

    public String getDetails() {
        return details;
    }

    public String getSlug() {
        return slug;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }

    public String getIconName() {
        return iconName;
    }

    public int getPaperNumber() {
        return paperNumber;
    }

    public boolean hasTwoPapers() {
        return hasTwoPapers;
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

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** The start time as a date (server format yyyy-MM-dd'T'HH:mm:ssZ); null when it is missing or unreadable. */
    public Date getStartDate() {
        if (startTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(startTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getMarks() {
        return marks;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public TimeLimit getDuration() {
        return duration;
    }

    public TimeLimit getTimeLimit() {
        return timeLimit;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public void setAttemptMode(int attemptMode) {
        this.attemptMode = attemptMode;
    }
}
