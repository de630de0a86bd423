/*
 * Describes one test of an attempted-tests list. It is either parsed by Gson through the
 * no-argument constructor or built from a Test, and tests can nest through children. It and both
 * nested types implement java.io.Serializable, so a whole item can be written with Java
 * serialization, for example as an Intent extra.
 */
package ixvirio.togyah.app.newDesign.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.testseries.SyllabusItem;

import java.util.Date;
import java.util.List;

/** AttemptedTestItem as the server sends it: the fields its callers read, named as they read them. */
public class AttemptedTestItem implements java.io.Serializable {
    /**
     * Holds items of the same type; hasChildren is a separate server flag and is not derived from
     * this list.
     */
    @SerializedName("children")
    private List<AttemptedTestItem> children;
    @SerializedName("date")
    private String date;
    @SerializedName("date_text")
    private String dateText;
    /**
     * A time limit stored as the hours and minutes of a Date, not as a point in time.
     */
    @SerializedName("duration")
    private Date duration;
    @SerializedName("end_date")
    private Date endDate;
    @SerializedName("end_time")
    private Date endTime;
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String label;
    @SerializedName("marks")
    private int marks;
    @SerializedName("month")
    private String month;
    @SerializedName("month_text")
    private String monthText;
    @SerializedName("name")
    private String name;
    /**
     * With Object as the element type, Gson fills this and parts with its generic maps, lists,
     * strings, numbers and booleans.
     */
    @SerializedName("papers")
    private List<Object> papers;
    @SerializedName("parts")
    private List<Object> parts;
    @SerializedName("practicing_info")
    private AttemptedTestItem.PracticingInfo practicingInfo;
    /**
     * Both progress values are kept as strings, as the server sends them.
     */
    @SerializedName("progress_max")
    private String progressMax;
    @SerializedName("progress_value")
    private String progressValue;
    @SerializedName("question_count")
    private int questionCount;
    @SerializedName("sections")
    private List<Section> sections;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("start_message")
    private List<String> startMessage;
    @SerializedName("start_time")
    private Date startTime;
    @SerializedName("status")
    private String status;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("syllabus")
    private List<SyllabusItem> syllabus;
    @SerializedName("test_id")
    private int testId;
    @SerializedName("test_name")
    private String testName;
    @SerializedName("title")
    private String title;
    @SerializedName("title_prefix")
    private String titlePrefix;
    @SerializedName("title_suffix")
    private String titleSuffix;
    @SerializedName("total_marks")
    private int totalMarks;
    @SerializedName("year")
    private int year;
    @SerializedName("has_children")
    private boolean hasChildren;
    @SerializedName("attempted")
    private boolean attempted;
    @SerializedName("completed")
    private boolean completed;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("two_part")
    private boolean twoPart;
    @SerializedName("should_show_parts_info")
    private boolean shouldShowPartsInfo;

    /**
     * Used by Gson; every field keeps its default unless the JSON sets it.
     */
    public AttemptedTestItem() {
    }

    /**
     * An attempted test of the test series as the attempted-tests list shows it: the test's name
     * over its subtitle, its day and month, its window, size, marks and time limit.
     */
    public AttemptedTestItem(ixvirio.togyah.app.testSeries.test.Test test) {
        // The same test id is stored twice: id 42 gives id "42" and testId 42.
        this.id = String.valueOf(test.getId());
        this.testId = test.getId();
        this.name = test.getName();
        this.testName = test.getName();
        // The name fills name, testName and title alike.
        this.title = test.getName();
        this.subtitle = test.getSubtitle();
        // Prefix and suffix turn a null name or subtitle into "", while title and subtitle keep
        // null.
        this.titlePrefix = test.getName() != null ? test.getName() : "";
        this.titleSuffix = test.getSubtitle() != null ? test.getSubtitle() : "";
        // date and dateText both take the test's date, and month and monthText both take its
        // month.
        this.date = test.getDate();
        this.dateText = test.getDate();
        this.month = test.getMonth();
        this.monthText = test.getMonth();
        this.year = test.getYear();
        this.startDate = test.getStartDate();
        this.endDate = test.getEndDate();
        this.status = test.getStatus();
        this.questionCount = test.getQuestionCount();
        this.marks = test.getMarks();
        // totalMarks comes from the test's maximum score.
        this.totalMarks = test.getMaxScore();
        this.attempted = test.isAttempted();
        // Both attempted and completed take the test's attempted flag.
        this.completed = test.isAttempted();
        this.locked = test.isLocked();
        // This constructor never sets children, entityId, label, papers, parts, practicingInfo,
        // the progress fields, sections, startMessage, startTime, endTime, syllabus or the
        // remaining flags, so they stay null, 0 or false.
        ixvirio.togyah.app.v3.data.tests.models.TimeLimit limit = test.getDuration();
        // The list reads the time limit as the hours and minutes of a Date.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() removes the current date, seconds and milliseconds, so only the two fields set
        // next define the time; hours 2 and minutes 15 give 02:15:00.000 on the cleared calendar's
        // default day.
        calendar.clear();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, limit != null && limit.getHours() != null ? limit.getHours() : 0);
        // A null limit, or a null hours or minutes part, counts as 0. The calendar is lenient by
        // default, so 90 minutes with 0 hours rolls over to 01:30.
        calendar.set(java.util.Calendar.MINUTE, limit != null && limit.getMinutes() != null ? limit.getMinutes() : 0);
        this.duration = calendar.getTime();
    }

    public List<AttemptedTestItem> getChildren() {
        return children;
    }

    public String getDate() {
        return date;
    }

    public String getDateText() {
        return dateText;
    }

    public Date getDuration() {
        return duration;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getMarks() {
        return marks;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthText() {
        return monthText;
    }

    public String getName() {
        return name;
    }

    public List<Object> getPapers() {
        return papers;
    }

    public List<Object> getParts() {
        return parts;
    }

    public AttemptedTestItem.PracticingInfo getPracticingInfo() {
        return practicingInfo;
    }

    public String getProgressMax() {
        return progressMax;
    }

    public String getProgressValue() {
        return progressValue;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Section> getSections() {
        return sections;
    }

    public Date getStartDate() {
        return startDate;
    }

    public List<String> getStartMessage() {
        return startMessage;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<SyllabusItem> getSyllabus() {
        return syllabus;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePrefix() {
        return titlePrefix;
    }

    public String getTitleSuffix() {
        return titleSuffix;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public int getYear() {
        return year;
    }

    public boolean hasChildren() {
        return hasChildren;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isTwoPart() {
        return twoPart;
    }

    public boolean shouldShowPartsInfo() {
        return shouldShowPartsInfo;
    }

    /**
     * The only setter, so attempted is the one value a caller can change after the item is made.
     */
    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    /** A section of the test series; the first one decides whether the series opens yet. */
    public static class Section implements java.io.Serializable {
        @SerializedName("is_enabled")
        private boolean enabled;
        @SerializedName("state")
        private String state;

        public boolean isEnabled() {
            return enabled;
        }

        public String getState() {
            return state;
        }
    }

    public static class PracticingInfo implements java.io.Serializable {
        /**
         * Comes from its own key, so nothing here ties it to the lengths of the two arrays.
         */
        @SerializedName("total_users")
        private int totalUsers;
        /**
         * This and userNames are null when their keys are missing.
         */
        @SerializedName("user_images")
        private String[] userImages;
        @SerializedName("user_names")
        private String[] userNames;

        public int getTotalUsers() {
            return totalUsers;
        }

        public String[] getUserImages() {
            return userImages;
        }

        public String[] getUserNames() {
            return userNames;
        }
    }
}
