/*
 * Holds one test of a test series, either filled from JSON by Gson through the SerializedName keys
 * or built through the full constructor or its mask-based variant. Most fields are final, but
 * setters exist for attempted, year, testSeriesPath, enableTestMode and the five fields that have
 * no JSON key. resolveDownloadableStatus combines attempted, enableTestMode and status of this
 * test and its direct sub-tests into a DownloadStatus and stores it in downloadableStatus. Because
 * equals, hashCode and toString read that field, an instance's equality and hash can change on the
 * first call. getStartsOnMonth formats startsOn as a short month name.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Test {
    /**
     * Mutable through setAttempted; resolveDownloadableStatus treats only Boolean.FALSE as
     * unattempted, so null counts the same as attempted.
     */
    @SerializedName("attempted")
    private Boolean attempted;
    @SerializedName("ends_on")
    private final Date endsOn;
    @SerializedName("id")
    private final long id;
    /**
     * The answer sheet attempt of this test and the answer key to show after it, as the test
     * detail response sends them; null when it sends none.
     */
    @SerializedName("attempt_id")
    private Integer attemptId;
    /**
     * Neither this nor attemptId is a constructor parameter, and neither has a setter, so both
     * constructors leave them null. They are also left out of equals, hashCode and toString, so
     * two tests differing only here compare equal.
     */
    @SerializedName("answerkey_id")
    private Long answerkeyId;
    @SerializedName("parent_id")
    private final Long parentId;
    @SerializedName("instructions")
    private final List<String> instructions;
    @SerializedName("is_bundle_test")
    private final Boolean isBundleTest;
    @SerializedName("is_full_test")
    private final Boolean isFullTest;
    @SerializedName("is_locked")
    private final Boolean isLocked;
    @SerializedName("is_sub_test")
    private final Boolean isSubTest;
    /**
     * Gson reads either max_score or max_marks into this field and writes it back as max_score;
     * for example {"max_marks": 50} gives maxScore 50. If both keys appear, the later one in the
     * JSON wins.
     */
    @SerializedName(alternate = {"max_marks"}, value = "max_score")
    private final Integer maxScore;
    @SerializedName("name")
    private final String name;
    @SerializedName("result_declared")
    private final Boolean resultDeclared;
    @SerializedName("result_on")
    private final Date resultOn;
    @SerializedName("starts_on")
    private final Date startsOn;
    /**
     * Only expired and live let resolveDownloadableStatus return CAN_DOWNLOAD; null or any other
     * value blocks it.
     */
    @SerializedName("status")
    private final TestSeriesStatus status;
    /**
     * Nested tests of the same type; resolveDownloadableStatus checks only this first level, not
     * sub-tests of sub-tests.
     */
    @SerializedName("sub_tests")
    private final List<Test> subTests;
    @SerializedName("syllabus")
    private final List<Syllabus> syllabus;
    @SerializedName("test_name")
    private final String testName;
    @SerializedName("time_limit")
    private final TimeLimit timeLimit;
    /**
     * Filled from either total_qs or n_questions, the same way as maxScore.
     */
    @SerializedName(alternate = {"n_questions"}, value = "total_qs")
    private final Integer totalQs;
    @SerializedName("year")
    private Integer year;
    @SerializedName("next_test_id")
    private final Long nextTestId;
    @SerializedName("test_series_path")
    private String testSeriesPath;
    /**
     * Null is treated as enabled by resolveDownloadableStatus; only an explicit false blocks
     * download.
     */
    @SerializedName("enable_test_mode")
    private Boolean enableTestMode;
    @SerializedName("sections")
    private List<DownloadSection> sections;
    /**
     * These five fields have no SerializedName key; they are set through the constructor or their
     * setters.
     */
    private Boolean isTestSubmitted;
    private String formattedTestDateHeader;
    private String month;
    /**
     * Cache for resolveDownloadableStatus: null means not yet computed, and a non-null value is
     * returned unchanged on later calls.
     */
    private DownloadStatus downloadableStatus;
    /**
     * Primitive, so it is never null; the mask constructor gives 0.0f when bit 29 is set.
     */
    private float progress;

    /**
     * Stores every argument as given, with no null checks; the lists are kept by reference, so
     * later changes to them show through the getters and in equals and hashCode.
     */
    public Test(Boolean attempted, Date endsOn, long id, Long parentId, List<String> instructions, Boolean isBundleTest, Boolean isFullTest, Boolean isLocked, Boolean isSubTest, Integer maxScore, String name, Boolean resultDeclared, Date resultOn, Date startsOn, TestSeriesStatus status, List<Test> subTests, List<Syllabus> syllabus, String testName, TimeLimit timeLimit, Integer totalQs, Integer year, Long nextTestId, String testSeriesPath, Boolean enableTestMode, List<DownloadSection> sections, Boolean isTestSubmitted, String formattedTestDateHeader, String month, DownloadStatus downloadableStatus, float progress) {
        this.attempted = attempted;
        this.endsOn = endsOn;
        this.id = id;
        this.parentId = parentId;
        this.instructions = instructions;
        this.isBundleTest = isBundleTest;
        this.isFullTest = isFullTest;
        this.isLocked = isLocked;
        this.isSubTest = isSubTest;
        this.maxScore = maxScore;
        this.name = name;
        this.resultDeclared = resultDeclared;
        this.resultOn = resultOn;
        this.startsOn = startsOn;
        this.status = status;
        this.subTests = subTests;
        this.syllabus = syllabus;
        this.testName = testName;
        this.timeLimit = timeLimit;
        this.totalQs = totalQs;
        this.year = year;
        this.nextTestId = nextTestId;
        this.testSeriesPath = testSeriesPath;
        this.enableTestMode = enableTestMode;
        this.sections = sections;
        this.isTestSubmitted = isTestSubmitted;
        this.formattedTestDateHeader = formattedTestDateHeader;
        this.month = month;
        this.downloadableStatus = downloadableStatus;
        this.progress = progress;
    }

    // Default-arguments constructor: bits in the mask select the default for the last four parameters
    public Test(Boolean bool, Date date, long j, Long l, List list, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, Integer num, String str, Boolean bool6, Date date2, Date date3, TestSeriesStatus testSeriesStatus, List list2, List list3, String str2, TimeLimit timeLimit, Integer num2, Integer num3, Long l2, String str3, Boolean bool7, List list4, Boolean bool8, String str4, String str5, DownloadStatus downloadStatus, float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only mask bits 26 to 29 are read, one per trailing parameter in order; bits 0 to 25 are
        // ignored, so the first 26 arguments always pass through. For example, i = 536870912 (bit
        // 29 only) keeps str4, str5 and downloadStatus but sets progress to 0.0f whatever f was.
        // The marker argument is never read.
        this(bool, date, j, l, list, bool2, bool3, bool4, bool5, num, str, bool6, date2, date3, testSeriesStatus, list2, list3, str2, timeLimit, num2, num3, l2, str3, bool7, list4, bool8, (i & 67108864) != 0 ? (String) null : str4, (i & 134217728) != 0 ? (String) null : str5, (i & 268435456) != 0 ? (DownloadStatus) null : downloadStatus, (i & 536870912) != 0 ? 0.0f : f);
    }

    /**
     * A status already cached by resolveDownloadableStatus is not updated by this; call
     * setDownloadableStatus(null) as well so the next resolve recomputes it.
     */
    public final void setAttempted(Boolean bool) {
        this.attempted = bool;
    }

    public final Boolean getAttempted() {
        return this.attempted;
    }

    public final Date getEndsOn() {
        return this.endsOn;
    }

    public final long getId() {
        return this.id;
    }

    public final Integer getAttemptId() {
        return attemptId;
    }

    public final Long getAnswerkeyId() {
        return answerkeyId;
    }

    public final Long getParentId() {
        return this.parentId;
    }

    /**
     * Returns the stored list itself, not a copy; changing it changes this test's equals and
     * hashCode.
     */
    public final List<String> getInstructions() {
        return this.instructions;
    }

    public final Boolean isBundleTest() {
        return this.isBundleTest;
    }

    public final Boolean isFullTest() {
        return this.isFullTest;
    }

    public final Boolean isLocked() {
        return this.isLocked;
    }

    public final Boolean isSubTest() {
        return this.isSubTest;
    }

    public final Integer getMaxScore() {
        return this.maxScore;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean isResultDeclared() {
        return this.resultDeclared;
    }

    public final Date getResultOn() {
        return this.resultOn;
    }

    public final Date getStartsOn() {
        return this.startsOn;
    }

    public final TestSeriesStatus getStatus() {
        return this.status;
    }

    /**
     * Returns the stored list itself; resolveDownloadableStatus reads each element's attempted and
     * enableTestMode directly.
     */
    public final List<Test> getSubTests() {
        return this.subTests;
    }

    public final List<Syllabus> getSyllabus() {
        return this.syllabus;
    }

    public final String getTestName() {
        return this.testName;
    }

    public final TimeLimit getTimeLimit() {
        return this.timeLimit;
    }

    public final Integer getTotalQs() {
        return this.totalQs;
    }

    public final void setYear(Integer num) {
        this.year = num;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final Long getNextTestId() {
        return this.nextTestId;
    }

    public final void setTestSeriesPath(String str) {
        this.testSeriesPath = str;
    }

    public final String getTestSeriesPath() {
        return this.testSeriesPath;
    }

    /**
     * Like setAttempted, this leaves any cached downloadableStatus unchanged until it is cleared.
     */
    public final void setEnableTestMode(Boolean bool) {
        this.enableTestMode = bool;
    }

    public final Boolean getEnableTestMode() {
        return this.enableTestMode;
    }

    public final List<DownloadSection> getSections() {
        return this.sections;
    }

    public final Boolean isTestSubmitted() {
        return this.isTestSubmitted;
    }

    public final void setTestSubmitted(Boolean bool) {
        this.isTestSubmitted = bool;
    }

    public final String getFormattedTestDateHeader() {
        return this.formattedTestDateHeader;
    }

    public final void setFormattedTestDateHeader(String str) {
        this.formattedTestDateHeader = str;
    }

    public final String getMonth() {
        return this.month;
    }

    public final void setMonth(String str) {
        this.month = str;
    }

    public final DownloadStatus getDownloadableStatus() {
        return this.downloadableStatus;
    }

    /**
     * Passing null clears the cache, so the next resolveDownloadableStatus recomputes it. Any
     * other value is returned as is by that method, without rechecking the rules.
     */
    public final void setDownloadableStatus(DownloadStatus downloadStatus) {
        this.downloadableStatus = downloadStatus;
    }

    /**
     * No range is enforced; any float passed to setProgress is kept.
     */
    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float f) {
        this.progress = f;
    }

    public final String getStartsOnMonth() {
        try {
            // The "MMM" pattern gives the abbreviated month name of startsOn in the device's
            // default locale. This does not read or set the month field.
            return DateFormat.format("MMM", this.startsOn).toString();
        } catch (Exception e) {
            // Any exception thrown while formatting becomes an empty string, so callers never see
            // a failure from this method.
            return "";
        }
    }

    // Downloadable only when this test and all sub-tests are unattempted, test mode is not disabled,
    // and the status is expired or live; the result is cached
    public final DownloadStatus resolveDownloadableStatus() {
        if (this.downloadableStatus == null) {
            // Intrinsics.areEqual is a null-safe equals. For example, attempted = false with
            // enableTestMode = null starts canDownload as true, while attempted = null starts it
            // as false.
            boolean canDownload = Intrinsics.areEqual(this.attempted, (Object) false) && !Intrinsics.areEqual(this.enableTestMode, (Object) false);
            List<Test> list = this.subTests;
            if (list != null) {
                for (Test t : list) {
                    // The non-short-circuit & visits every sub-test even once canDownload is
                    // false, and "^ true" negates the test-mode check. For example, one sub-test
                    // with attempted = true makes canDownload false for the whole test. Each
                    // sub-test's own cached downloadableStatus is not consulted.
                    canDownload = (canDownload & Intrinsics.areEqual(t.attempted, (Object) false)) & (Intrinsics.areEqual(t.enableTestMode, (Object) false) ^ true);
                }
            }
            // The status check comes last, so an unattempted test whose status is null or anything
            // besides expired or live still gets CANNOT_DOWNLOAD.
            this.downloadableStatus = (canDownload && (this.status == TestSeriesStatus.expired || this.status == TestSeriesStatus.live)) ? DownloadStatus.CAN_DOWNLOAD : DownloadStatus.CANNOT_DOWNLOAD;
        }
        DownloadStatus downloadStatus = this.downloadableStatus;
        // The block above has just set the field, so this branch only backs the non-null return;
        // Intrinsics.throwNpe raises a NullPointerException.
        if (downloadStatus == null) {
            Intrinsics.throwNpe();
        }
        return downloadStatus;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        // Rejects null and other types; the class is final, so no subclass can make this check
        // asymmetric.
        if (!(other instanceof Test)) return false;

        Test _other = (Test)other;

        // Each nullable field matches when both sides are null or when equals holds; the same
        // pattern repeats for every field below.
        if (!((this.attempted == null && _other.attempted == null) || (this.attempted != null && this.attempted.equals(_other.attempted)))) return false;

        if (!((this.endsOn == null && _other.endsOn == null) || (this.endsOn != null && this.endsOn.equals(_other.endsOn)))) return false;

        // The primitive id is compared directly.
        if (this.id != _other.id) return false;

        if (!((this.parentId == null && _other.parentId == null) || (this.parentId != null && this.parentId.equals(_other.parentId)))) return false;

        if (!((this.instructions == null && _other.instructions == null) || (this.instructions != null && this.instructions.equals(_other.instructions)))) return false;

        if (!((this.isBundleTest == null && _other.isBundleTest == null) || (this.isBundleTest != null && this.isBundleTest.equals(_other.isBundleTest)))) return false;

        if (!((this.isFullTest == null && _other.isFullTest == null) || (this.isFullTest != null && this.isFullTest.equals(_other.isFullTest)))) return false;

        if (!((this.isLocked == null && _other.isLocked == null) || (this.isLocked != null && this.isLocked.equals(_other.isLocked)))) return false;

        if (!((this.isSubTest == null && _other.isSubTest == null) || (this.isSubTest != null && this.isSubTest.equals(_other.isSubTest)))) return false;

        if (!((this.maxScore == null && _other.maxScore == null) || (this.maxScore != null && this.maxScore.equals(_other.maxScore)))) return false;

        if (!((this.name == null && _other.name == null) || (this.name != null && this.name.equals(_other.name)))) return false;

        if (!((this.resultDeclared == null && _other.resultDeclared == null) || (this.resultDeclared != null && this.resultDeclared.equals(_other.resultDeclared)))) return false;

        if (!((this.resultOn == null && _other.resultOn == null) || (this.resultOn != null && this.resultOn.equals(_other.resultOn)))) return false;

        if (!((this.startsOn == null && _other.startsOn == null) || (this.startsOn != null && this.startsOn.equals(_other.startsOn)))) return false;

        if (!((this.status == null && _other.status == null) || (this.status != null && this.status.equals(_other.status)))) return false;

        // List.equals compares the sub-tests element by element with this same equals, so the
        // whole nested tree must match.
        if (!((this.subTests == null && _other.subTests == null) || (this.subTests != null && this.subTests.equals(_other.subTests)))) return false;

        if (!((this.syllabus == null && _other.syllabus == null) || (this.syllabus != null && this.syllabus.equals(_other.syllabus)))) return false;

        if (!((this.testName == null && _other.testName == null) || (this.testName != null && this.testName.equals(_other.testName)))) return false;

        if (!((this.timeLimit == null && _other.timeLimit == null) || (this.timeLimit != null && this.timeLimit.equals(_other.timeLimit)))) return false;

        if (!((this.totalQs == null && _other.totalQs == null) || (this.totalQs != null && this.totalQs.equals(_other.totalQs)))) return false;

        if (!((this.year == null && _other.year == null) || (this.year != null && this.year.equals(_other.year)))) return false;

        if (!((this.nextTestId == null && _other.nextTestId == null) || (this.nextTestId != null && this.nextTestId.equals(_other.nextTestId)))) return false;

        if (!((this.testSeriesPath == null && _other.testSeriesPath == null) || (this.testSeriesPath != null && this.testSeriesPath.equals(_other.testSeriesPath)))) return false;

        if (!((this.enableTestMode == null && _other.enableTestMode == null) || (this.enableTestMode != null && this.enableTestMode.equals(_other.enableTestMode)))) return false;

        if (!((this.sections == null && _other.sections == null) || (this.sections != null && this.sections.equals(_other.sections)))) return false;

        if (!((this.isTestSubmitted == null && _other.isTestSubmitted == null) || (this.isTestSubmitted != null && this.isTestSubmitted.equals(_other.isTestSubmitted)))) return false;

        if (!((this.formattedTestDateHeader == null && _other.formattedTestDateHeader == null) || (this.formattedTestDateHeader != null && this.formattedTestDateHeader.equals(_other.formattedTestDateHeader)))) return false;

        if (!((this.month == null && _other.month == null) || (this.month != null && this.month.equals(_other.month)))) return false;

        // The cached status is compared too: if two otherwise identical tests have
        // resolveDownloadableStatus called on only one of them, they stop being equal.
        if (!((this.downloadableStatus == null && _other.downloadableStatus == null) || (this.downloadableStatus != null && this.downloadableStatus.equals(_other.downloadableStatus)))) return false;

        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.floatToIntBits in hashCode.
        if (Float.compare(this.progress, _other.progress) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal tests get equal hashes;
        // each null field adds 0 before the next multiply by 31.
        int result = 0;

        result = 31 * result + (this.attempted == null ? 0: this.attempted.hashCode());

        result = 31 * result + (this.endsOn == null ? 0: this.endsOn.hashCode());

        // Folds the high 32 bits into the low ones. For example, id 4294967297 gives 4294967297 ^
        // 1 = 4294967296, which casts to int 0, the same value id 0 adds.
        result = 31 * result + ((int) (this.id ^ (this.id >>> 32)));

        result = 31 * result + (this.parentId == null ? 0: this.parentId.hashCode());

        result = 31 * result + (this.instructions == null ? 0: this.instructions.hashCode());

        result = 31 * result + (this.isBundleTest == null ? 0: this.isBundleTest.hashCode());

        result = 31 * result + (this.isFullTest == null ? 0: this.isFullTest.hashCode());

        result = 31 * result + (this.isLocked == null ? 0: this.isLocked.hashCode());

        result = 31 * result + (this.isSubTest == null ? 0: this.isSubTest.hashCode());

        result = 31 * result + (this.maxScore == null ? 0: this.maxScore.hashCode());

        result = 31 * result + (this.name == null ? 0: this.name.hashCode());

        result = 31 * result + (this.resultDeclared == null ? 0: this.resultDeclared.hashCode());

        result = 31 * result + (this.resultOn == null ? 0: this.resultOn.hashCode());

        result = 31 * result + (this.startsOn == null ? 0: this.startsOn.hashCode());

        result = 31 * result + (this.status == null ? 0: this.status.hashCode());

        // Recurses into every sub-test's hashCode, so the cost grows with the size of the nested
        // tree.
        result = 31 * result + (this.subTests == null ? 0: this.subTests.hashCode());

        result = 31 * result + (this.syllabus == null ? 0: this.syllabus.hashCode());

        result = 31 * result + (this.testName == null ? 0: this.testName.hashCode());

        result = 31 * result + (this.timeLimit == null ? 0: this.timeLimit.hashCode());

        result = 31 * result + (this.totalQs == null ? 0: this.totalQs.hashCode());

        result = 31 * result + (this.year == null ? 0: this.year.hashCode());

        result = 31 * result + (this.nextTestId == null ? 0: this.nextTestId.hashCode());

        result = 31 * result + (this.testSeriesPath == null ? 0: this.testSeriesPath.hashCode());

        result = 31 * result + (this.enableTestMode == null ? 0: this.enableTestMode.hashCode());

        result = 31 * result + (this.sections == null ? 0: this.sections.hashCode());

        result = 31 * result + (this.isTestSubmitted == null ? 0: this.isTestSubmitted.hashCode());

        result = 31 * result + (this.formattedTestDateHeader == null ? 0: this.formattedTestDateHeader.hashCode());

        result = 31 * result + (this.month == null ? 0: this.month.hashCode());

        // This term changes when resolveDownloadableStatus first fills the cache, so a test held
        // in a HashSet or used as a HashMap key can no longer be found after the call.
        result = 31 * result + (this.downloadableStatus == null ? 0: this.downloadableStatus.hashCode());

        // Uses the same bit pattern that Float.compare relies on in equals, so NaN and -0.0f hash
        // consistently with it.
        result = 31 * result + Float.floatToIntBits(this.progress);

        return result;
    }

    @Override
    public java.lang.String toString() {
        // Omits attemptId and answerkeyId, and prints each sub-test in full through its own
        // toString, so nested tests produce long output.
        return "Test(attempted=" + this.attempted + ", endsOn=" + this.endsOn + ", id=" + this.id + ", parentId=" + this.parentId + ", instructions=" + this.instructions + ", isBundleTest=" + this.isBundleTest + ", isFullTest=" + this.isFullTest + ", isLocked=" + this.isLocked + ", isSubTest=" + this.isSubTest + ", maxScore=" + this.maxScore + ", name=" + this.name + ", resultDeclared=" + this.resultDeclared + ", resultOn=" + this.resultOn + ", startsOn=" + this.startsOn + ", status=" + this.status + ", subTests=" + this.subTests + ", syllabus=" + this.syllabus + ", testName=" + this.testName + ", timeLimit=" + this.timeLimit + ", totalQs=" + this.totalQs + ", year=" + this.year + ", nextTestId=" + this.nextTestId + ", testSeriesPath=" + this.testSeriesPath + ", enableTestMode=" + this.enableTestMode + ", sections=" + this.sections + ", isTestSubmitted=" + this.isTestSubmitted + ", formattedTestDateHeader=" + this.formattedTestDateHeader + ", month=" + this.month + ", downloadableStatus=" + this.downloadableStatus + ", progress=" + this.progress + ")";
    }
}
