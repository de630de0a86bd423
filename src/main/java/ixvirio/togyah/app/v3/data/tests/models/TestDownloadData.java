/*
 * Holds page and tab markers, an exam with a subject list, a test, a series with its name and
 * paths, a year, a paid-user flag and a list of answer sheets. These are twelve non-final fields
 * that Gson fills from the JSON keys given. Accessors keyed "a" to "e" return a replacing patch's
 * result when one is registered, and the field otherwise. equals, hashCode and toString follow the
 * same lookup, fall back to Object's versions when the patch calls super, and without a patch use
 * all twelve fields in declaration order.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each method first asks Evdezo for a runtime patch registered under its key.
 */
@EvdezoInclude
public final class TestDownloadData {

    /**
     * Not final, so it and every field below can be reassigned after Gson fills them, which
     * changes the values equals and hashCode see.
     */
    @SerializedName("active_page")
    private String activePage;
    @SerializedName("exam")
    private Exam exam;
    /**
     * The element type is Object, so Gson turns each element into its generic form (maps, lists,
     * strings, numbers or booleans) rather than a model type.
     */
    @SerializedName("exam_subjects")
    private List<Object> examSubjects;
    /**
     * Boxed, so it can be null; hashCode counts null as 0, TRUE as 1231 and FALSE as 1237.
     */
    @SerializedName("is_test_series_paid_user")
    private Boolean isTestSeriesPaidUser;
    @SerializedName("tab")
    private String tab;
    @SerializedName("test")
    private Test test;
    @SerializedName("test_series")
    private TestSeries testSeries;
    @SerializedName("test_series_name")
    private String testSeriesName;
    @SerializedName("test_series_path")
    private String testSeriesPath;
    @SerializedName("previous_papers_path")
    private String previousPapersPath;
    @SerializedName("year")
    private String year;
    /**
     * List equality and hash work element by element, so two instances match only if they hold
     * equal sheets in the same order.
     */
    @SerializedName("answer_sheets")
    private List<AnswerSheet> answerSheets;


    public final Exam getExam() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "a", null);
        // A patch that calls super is skipped and the stored exam is returned; the cast fails if a
        // replacing patch returns another non-null type.
        if (patch != null && !patch.callSuper()) {
            return (Exam) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.exam;
    }


    public final Test getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Test) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.test;
    }


    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesPath;
    }


    public final String getPreviousPapersPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.previousPapersPath;
    }


    public final List<AnswerSheet> getAnswerSheets() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to a raw List, so its element types are not checked here. A
            // wrong element only fails later, when it is read as an AnswerSheet.
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored list itself, so changes made through it show up in this object's
        // equals and hashCode.
        return this.answerSheets;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper the answer is Object.equals, identity only; otherwise the patch's
            // result is turned into a boolean.
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(o)) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
        }
        // The same reference returns true. Otherwise o must be a TestDownloadData (null fails
        // instanceof) and all twelve fields must match.
        if (this != o) {
            if (o instanceof TestDownloadData) {
                TestDownloadData other = (TestDownloadData) o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls the first
                // value's equals, so the list fields compare element by element in order.
                if (Intrinsics.areEqual(this.activePage, other.activePage) && Intrinsics.areEqual(this.exam, other.exam) && Intrinsics.areEqual(this.examSubjects, other.examSubjects) && Intrinsics.areEqual(this.isTestSeriesPaidUser, other.isTestSeriesPaidUser) && Intrinsics.areEqual(this.tab, other.tab) && Intrinsics.areEqual(this.test, other.test) && Intrinsics.areEqual(this.testSeries, other.testSeries) && Intrinsics.areEqual(this.testSeriesName, other.testSeriesName) && Intrinsics.areEqual(this.testSeriesPath, other.testSeriesPath) && Intrinsics.areEqual(this.previousPapersPath, other.previousPapersPath) && Intrinsics.areEqual(this.year, other.year) && Intrinsics.areEqual(this.answerSheets, other.answerSheets)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "hashCode", null);
        if (patch != null) {
            // The patch replaces the whole hash. Keep it in step with any equals patch so that
            // equal objects keep equal hashes.
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        String activePageValue = this.activePage;
        // Folds the fields with multiplier 31 in declaration order, with null as 0 and int
        // overflow wrapping. Example: year="a" (97) and an empty answerSheets list (hash 1), rest
        // null, gives hash=(0+97)*31=3007 and then 3007+1=3008.
        int hash = (activePageValue != null ? activePageValue.hashCode() : 0) * 31;
        Exam examValue = this.exam;
        int combined = (hash + (examValue != null ? examValue.hashCode() : 0)) * 31;
        List<Object> subjectsValue = this.examSubjects;
        hash = (combined + (subjectsValue != null ? subjectsValue.hashCode() : 0)) * 31;
        Boolean paidUserValue = this.isTestSeriesPaidUser;
        combined = (hash + (paidUserValue != null ? paidUserValue.hashCode() : 0)) * 31;
        String tabValue = this.tab;
        hash = (combined + (tabValue != null ? tabValue.hashCode() : 0)) * 31;
        Test testValue = this.test;
        combined = (hash + (testValue != null ? testValue.hashCode() : 0)) * 31;
        TestSeries testSeriesValue = this.testSeries;
        hash = (combined + (testSeriesValue != null ? testSeriesValue.hashCode() : 0)) * 31;
        String text = this.testSeriesName;
        combined = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.testSeriesPath;
        hash = (combined + (text != null ? text.hashCode() : 0)) * 31;
        text = this.previousPapersPath;
        combined = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.year;
        hash = (combined + (text != null ? text.hashCode() : 0)) * 31;
        List<AnswerSheet> answerSheetsValue = this.answerSheets;
        return hash + (answerSheetsValue != null ? answerSheetsValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownloadData.class, "toString", null);
        if (patch != null) {
            return patch.callSuper() ? super.toString() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Lists print through their own toString, for example [] when empty, and null fields
        // appear as "null".
        return "TestDownloadData(activePage=" + this.activePage + ", exam=" + this.exam + ", examSubjects=" + this.examSubjects + ", isTestSeriesPaidUser=" + this.isTestSeriesPaidUser + ", tab=" + this.tab + ", test=" + this.test + ", testSeries=" + this.testSeries + ", testSeriesName=" + this.testSeriesName + ", testSeriesPath=" + this.testSeriesPath + ", previousPapersPath=" + this.previousPapersPath + ", year=" + this.year + ", answerSheets=" + this.answerSheets + ")";
    }
}
