/*
 * Holds one test report: date, month, year, lock flag, names, syllabus, overall and subject-wise
 * result rows, ids, and nested sub-test reports with their titles. The constructor sets every
 * field once, and no code here reassigns them. Each getter, and equals, hashCode and toString,
 * first asks EvdezoCrashReporter for a Patch keyed by this class and a method key. If the patch's
 * callSuper() is false, the patch supplies the result through a PatchJoinPoint built from this
 * object and the call's arguments. Without a patch, the field-based body runs, and equality then
 * covers all fourteen fields, including nested sub-reports through their own equals.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import ixvirio.togyah.app.v3.data.tests.models.Syllabus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

// Every method first asks Evdezo for a runtime patch and runs it instead of its own body when one exists.
@EvdezoInclude
public final class TestReportDetails {
    private String testDate;
    private Boolean isLocked;
    private String testMonth;
    private String testName;
    private String testPaperName;
    private List<Syllabus> testSyllabus;
    private List<ReportItem> arrayListOverAll;
    private List<ReportItemSubject> arrayListSubjectWise;
    private Long testId;
    /**
     * courseSlug, examPath and testSyllabus have no getter in this class; only equals, hashCode
     * and toString read them.
     */
    private String courseSlug;
    private String examPath;
    /**
     * Holds reports of the same type nested under this one, so equals, hashCode and toString reach
     * into each sub-report through this list.
     */
    private List<TestReportDetails> subTestReports;
    private ArrayList<String> subTestTitles;
    private Integer year;

    /**
     * Stores every argument as given, with no null checks, and keeps the lists by reference. A
     * caller that later changes one of those lists therefore changes this report's equals,
     * hashCode and toString results too.
     */
    public TestReportDetails(String testDate, Boolean isLocked, String testMonth, String testName, String testPaperName,
            List<Syllabus> testSyllabus, List<ReportItem> arrayListOverAll, List<ReportItemSubject> arrayListSubjectWise,
            Long testId, String courseSlug, String examPath, List<TestReportDetails> subTestReports,
            ArrayList<String> subTestTitles, Integer year) {
        this.testDate = testDate;
        this.isLocked = isLocked;
        this.testMonth = testMonth;
        this.testName = testName;
        this.testPaperName = testPaperName;
        this.testSyllabus = testSyllabus;
        this.arrayListOverAll = arrayListOverAll;
        this.arrayListSubjectWise = arrayListSubjectWise;
        this.testId = testId;
        this.courseSlug = courseSlug;
        this.examPath = examPath;
        this.subTestReports = subTestReports;
        this.subTestTitles = subTestTitles;
        this.year = year;
    }

    public final String getTestDate() {
        // The key "a" with a null parameter type picks this getter in the patch lookup. The eleven
        // getters use the keys "a" through "k", one each, in declaration order.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "a", null);
        // A patch that asks for callSuper() falls through to the field, so only a replacing patch
        // changes what callers see. The cast means a patch returning a non-String value throws
        // ClassCastException here.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testDate;
    }

    public final Boolean isLocked() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The result can be null because the constructor accepts a null flag, and unboxing it in a
        // condition would throw NullPointerException.
        return isLocked;
    }

    public final String getTestMonth() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testMonth;
    }

    public final String getTestName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testName;
    }

    public final String getTestPaperName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testPaperName;
    }

    public final List<ReportItem> getArrayListOverAll() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            // The raw List cast is unchecked. A patch result with elements of another type passes
            // here and fails only later, where the elements are read as ReportItem.
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return arrayListOverAll;
    }

    public final List<ReportItemSubject> getArrayListSubjectWise() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return arrayListSubjectWise;
    }

    public final Long getTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testId;
    }

    public final List<TestReportDetails> getSubTestReports() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return subTestReports;
    }

    public final ArrayList<String> getSubTestTitles() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            // The raw ArrayList cast is unchecked like the list getters above, so a patch result
            // of the right class but wrong element type is not caught here.
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return subTestTitles;
    }

    public final Integer getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return year;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the getters' letter keys, equals is looked up by its own name with Object as the
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "equals", Object.class);
        // Unlike the getters, a callSuper() patch here falls back to Object.equals, which compares
        // identity, not to the field comparison below. Conversions.booleanValue turns the Object
        // result into the returned boolean.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same instance returns true at once without reading any field.
        if (this != o) {
            if (o instanceof TestReportDetails) {
                TestReportDetails other = (TestReportDetails) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so the lists compare element by element in order. The chain stops
                // at the first differing field. For example, two reports that differ only in year,
                // 2020 against 2021, pass thirteen checks and fail on the last.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) testDate, (Object) other.testDate)
                        && kotlin.jvm.internal.Intrinsics.areEqual(isLocked, other.isLocked)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) testMonth, (Object) other.testMonth)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) testName, (Object) other.testName)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) testPaperName, (Object) other.testPaperName)
                        && kotlin.jvm.internal.Intrinsics.areEqual(testSyllabus, other.testSyllabus)
                        && kotlin.jvm.internal.Intrinsics.areEqual(arrayListOverAll, other.arrayListOverAll)
                        && kotlin.jvm.internal.Intrinsics.areEqual(arrayListSubjectWise, other.arrayListSubjectWise)
                        && kotlin.jvm.internal.Intrinsics.areEqual(testId, other.testId)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) courseSlug, (Object) other.courseSlug)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) examPath, (Object) other.examPath)
                        && kotlin.jvm.internal.Intrinsics.areEqual(subTestReports, other.subTestReports)
                        && kotlin.jvm.internal.Intrinsics.areEqual(subTestTitles, other.subTestTitles)
                        && kotlin.jvm.internal.Intrinsics.areEqual(year, other.year)) {
                    return true;
                }
            }
            // Reached for a null argument or another type, because instanceof is false for null,
            // and for a TestReportDetails that differs in any field.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "hashCode", null);
        // A callSuper() patch yields Object.hashCode, the identity hash, instead of the field fold
        // below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0. For
        // example, if every field is null except year = 2020, each step stays 0 until the last,
        // which gives 0 * 31 + 2020 = 2020, since an Integer hashes to its own value. Int overflow
        // in the fold wraps around.
        int result = testDate != null ? testDate.hashCode() : 0;
        result = result * 31 + (isLocked != null ? isLocked.hashCode() : 0);
        result = result * 31 + (testMonth != null ? testMonth.hashCode() : 0);
        result = result * 31 + (testName != null ? testName.hashCode() : 0);
        result = result * 31 + (testPaperName != null ? testPaperName.hashCode() : 0);
        result = result * 31 + (testSyllabus != null ? testSyllabus.hashCode() : 0);
        result = result * 31 + (arrayListOverAll != null ? arrayListOverAll.hashCode() : 0);
        result = result * 31 + (arrayListSubjectWise != null ? arrayListSubjectWise.hashCode() : 0);
        result = result * 31 + (testId != null ? testId.hashCode() : 0);
        result = result * 31 + (courseSlug != null ? courseSlug.hashCode() : 0);
        result = result * 31 + (examPath != null ? examPath.hashCode() : 0);
        result = result * 31 + (subTestReports != null ? subTestReports.hashCode() : 0);
        result = result * 31 + (subTestTitles != null ? subTestTitles.hashCode() : 0);
        result = result * 31 + (year != null ? year.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportDetails.class, "toString", null);
        // A callSuper() patch gives Object.toString, the class name and hex hash, instead of the
        // field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists and sub-reports print through their own toString, so each nested report appears in
        // full inside its parent's text, and a null field prints as "null".
        return "TestReportDetails(testDate=" + testDate + ", isLocked=" + isLocked + ", testMonth=" + testMonth
                + ", testName=" + testName + ", testPaperName=" + testPaperName + ", testSyllabus=" + testSyllabus
                + ", arrayListOverAll=" + arrayListOverAll + ", arrayListSubjectWise=" + arrayListSubjectWise
                + ", testId=" + testId + ", courseSlug=" + courseSlug + ", examPath=" + examPath
                + ", subTestReports=" + subTestReports + ", subTestTitles=" + subTestTitles + ", year=" + year + ")";
    }
}
