/*
 * Maps a test session reply from JSON through Gson, tying each field to its JSON key. The fields
 * cover the page of questions, counts, paging values, section entries, ids and series details.
 * Instances come from the full constructor or from the mask constructor, which swaps chosen
 * arguments for defaults before delegating. Only four fields have getters here. Each getter first
 * lets a patch from the crash-reporting SDK supply the value, falling back to the stored field.
 */
package ixvirio.togyah.app.v3.domain.testdetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class TestSession {
    @Expose
    @SerializedName("tab")
    private String tab;
    /**
     * JSON key is_bundle_test; the is prefix is dropped in the field name.
     */
    @Expose
    @SerializedName("is_bundle_test")
    private boolean bundleTest;
    @Expose
    @SerializedName("questions")
    private List<QuestionItem> questions;
    /**
     * Read from n_questions, a count sent by the server and held separately from the questions
     * list.
     */
    @Expose
    @SerializedName("n_questions")
    private int questionCount;
    @Expose
    @SerializedName("questions_per_page")
    private int questionsPerPage;
    /**
     * Despite the name, entries are TestSection objects carrying both a name and a selected flag.
     */
    @Expose
    @SerializedName("section_names")
    private List<TestSection> sectionNames;
    /**
     * Kept as int here, while the remote calls take test ids as long.
     */
    @Expose
    @SerializedName("test_id")
    private int testId;
    @Expose
    @SerializedName("test_series_path")
    private String testSeriesPath;
    /**
     * The element type is Object, so Gson fills it with its generic maps, lists, strings and
     * numbers.
     */
    @Expose
    @SerializedName("tests")
    private List<Object> tests;
    @Expose
    @SerializedName("page")
    private int page;
    @Expose
    @SerializedName("selected_section")
    private int selectedSection;
    @Expose
    @SerializedName("is_test_series_paid_user")
    private boolean testSeriesPaidUser;
    /**
     * Held as int here, whereas submitCustomTest sends the answer sheet id as a long.
     */
    @Expose
    @SerializedName("answer_sheet_id")
    private int answerSheetId;
    @Expose
    @SerializedName("test_series_name")
    private String testSeriesName;
    @Expose
    @SerializedName("start")
    private int start;
    @Expose
    @SerializedName("active_page")
    private String activePage;
    @Expose
    @SerializedName("end")
    private int end;
    @Expose
    @SerializedName("year")
    private int year;
    @Expose
    @SerializedName("parent_test_id")
    private int parentTestId;
    @Expose
    @SerializedName("name")
    private String name;

    public TestSession() {
        // 1048575 is 2^20 − 1, so all twenty bits are set and every argument is replaced: booleans
        // false, ints 0, strings and lists null.
        this(false, null, 0, null, null, 0, null, null, 0, 0, null, 0, 0, null, null, 0, 0, false, 0, 0, 1048575, null);
    }

    /**
     * Parameters run in a different order from the field declarations, so callers must follow this
     * signature: the third argument is end, the fourth testSeriesPath.
     */
    public TestSession(boolean testSeriesPaidUser, List<Object> tests, int end, String testSeriesPath, String tab, int start, List<QuestionItem> questions, String activePage, int selectedSection, int parentTestId, String name, int answerSheetId, int questionCount, List<TestSection> sectionNames, String testSeriesName, int year, int testId, boolean bundleTest, int page, int questionsPerPage) {
        this.testSeriesPaidUser = testSeriesPaidUser;
        this.tests = tests;
        this.end = end;
        this.testSeriesPath = testSeriesPath;
        this.tab = tab;
        this.start = start;
        this.questions = questions;
        this.activePage = activePage;
        this.selectedSection = selectedSection;
        this.parentTestId = parentTestId;
        this.name = name;
        this.answerSheetId = answerSheetId;
        this.questionCount = questionCount;
        this.sectionNames = sectionNames;
        this.testSeriesName = testSeriesName;
        this.year = year;
        this.testId = testId;
        this.bundleTest = bundleTest;
        this.page = page;
        this.questionsPerPage = questionsPerPage;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TestSession(boolean testSeriesPaidUser, List tests, int end, String testSeriesPath, String tab, int start, List questions, String activePage, int selectedSection, int parentTestId, String name, int answerSheetId, int questionCount, List sectionNames, String testSeriesName, int year, int testId, boolean bundleTest, int page, int questionsPerPage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2^(n−1) resets the n-th parameter: mask 2048 resets answerSheetId, the twelfth, to
        // 0, and mask 64 resets questions to null.
        this((mask & 1) != 0 ? false : testSeriesPaidUser, (mask & 2) != 0 ? null : tests, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? null : testSeriesPath, (mask & 16) != 0 ? null : tab, (mask & 32) != 0 ? 0 : start, (mask & 64) != 0 ? null : questions, (mask & 128) != 0 ? null : activePage, (mask & 256) != 0 ? 0 : selectedSection, (mask & 512) != 0 ? 0 : parentTestId, (mask & 1024) != 0 ? null : name, (mask & 2048) != 0 ? 0 : answerSheetId, (mask & 4096) != 0 ? 0 : questionCount, (mask & 8192) != 0 ? null : sectionNames, (mask & 16384) != 0 ? null : testSeriesName, (mask & 32768) != 0 ? 0 : year, (mask & 65536) != 0 ? 0 : testId, (mask & 131072) != 0 ? false : bundleTest, (mask & 262144) != 0 ? 0 : page, (mask & 524288) != 0 ? 0 : questionsPerPage);
    }

    public final List<QuestionItem> getQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSession.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is cast to a raw List, so its element type is not checked
            // here.
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // May be null when the reply lacked questions or the instance came from the no-argument
        // constructor.
        return questions;
    }

    public final int getQuestionCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSession.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch result back into the primitive count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questionCount;
    }

    public final List<TestSection> getSectionNames() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSession.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return sectionNames;
    }

    public final int getQuestionsPerPage() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSession.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Returns the stored value unchanged; a session built with defaults reports 0 per page.
        return questionsPerPage;
    }
}
