/*
 * Holds one test's data (exam, test, test series, two paths, a year and a paid-user flag) in
 * immutable fields that Gson maps from the JSON keys named in @SerializedName. Each accessor looks
 * up a patch by class and a short key. If a patch is found and does not call super, its result
 * replaces the return value; otherwise the field is returned. equals, hashCode and toString do the
 * same lookup, but a patch that calls super switches them to Object's versions. Without a patch
 * they compare, hash and print all seven fields in declaration order.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method first asks Evdezo for a runtime patch registered under its key.
 */
@EvdezoInclude
public final class SingleTestData {

    @SerializedName("exam")
    private final Exam exam;
    /**
     * Boxed, so it can be null as well as true or false; hashCode counts null as 0, Boolean.TRUE
     * as 1231 and Boolean.FALSE as 1237.
     */
    @SerializedName("is_test_series_paid_user")
    private final Boolean isTestSeriesPaidUser;
    @SerializedName("test")
    private final Test test;
    @SerializedName("test_series")
    private final TestSeries testSeries;
    @SerializedName("test_series_path")
    private final String testSeriesPath;
    @SerializedName("previous_papers_path")
    private final String previousPapersPath;
    @SerializedName("year")
    private final String year;


    public final Exam getExam() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "a", null);
        // The !callSuper() test means a patch that calls super is ignored here and the field is
        // returned. Only a replacing patch supplies the value, and the cast to Exam throws
        // ClassCastException if it returns another non-null type.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this instance as target and an empty argument array, matching
            // the getter's lack of parameters.
            return (Exam) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.exam;
    }


    /**
     * Same patch rule under key "b". The result may be null, so a caller that unboxes it to
     * boolean without a check gets a NullPointerException.
     */
    public final Boolean isTestSeriesPaidUser() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.isTestSeriesPaidUser;
    }


    public final Test getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Test) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.test;
    }

    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSeriesPath;
    }


    public final String getPreviousPapersPath() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.previousPapersPath;
    }


    public final String getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.year;
    }


    /**
     * Stores each argument as given with no null checks, so any field may be null and every
     * accessor, equals and hashCode must cope with that.
     */
    public SingleTestData(Exam exam, Boolean isTestSeriesPaidUser, Test test, TestSeries testSeries, String testSeriesPath, String previousPapersPath, String year) {
        this.exam = exam;
        this.isTestSeriesPaidUser = isTestSeriesPaidUser;
        this.test = test;
        this.testSeries = testSeries;
        this.testSeriesPath = testSeriesPath;
        this.previousPapersPath = previousPapersPath;
        this.year = year;
    }


    @Override
    public boolean equals(Object o) {
        // Looked up by name plus the Object parameter type, so the key differs from an overload
        // with other parameters.
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper the answer is Object.equals, which is reference identity only;
            // otherwise the patch's result is turned into a boolean.
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(o)) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
        }
        // The same reference short-circuits to true. Otherwise o must be a SingleTestData (null
        // fails instanceof) and all seven fields must match.
        if (this != o) {
            if (o instanceof SingleTestData) {
                SingleTestData other = (SingleTestData) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so the nested types decide their own equality.
                if (Intrinsics.areEqual(this.exam, other.exam) && Intrinsics.areEqual(this.isTestSeriesPaidUser, other.isTestSeriesPaidUser) && Intrinsics.areEqual(this.test, other.test) && Intrinsics.areEqual(this.testSeries, other.testSeries) && Intrinsics.areEqual(this.testSeriesPath, other.testSeriesPath) && Intrinsics.areEqual(this.previousPapersPath, other.previousPapersPath) && Intrinsics.areEqual(this.year, other.year)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "hashCode", null);
        // A registered patch overrides the whole computation. Keep equals and hashCode patches in
        // step so that objects comparing equal still hash equally.
        if (patch != null) {
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Exam examValue = this.exam;
        // Folds the fields with multiplier 31 in declaration order, with null counting as 0 and
        // int overflow wrapping. Example: with only previousPapersPath="a" (hash 97) and year="ab"
        // (hash 3105) set, the earlier steps stay 0, then (97*31)+3105 gives 6112.
        int hash = (examValue != null ? examValue.hashCode() : 0) * 31;
        Boolean paidUserValue = this.isTestSeriesPaidUser;
        int combined = (hash + (paidUserValue != null ? paidUserValue.hashCode() : 0)) * 31;
        Test testValue = this.test;
        hash = (combined + (testValue != null ? testValue.hashCode() : 0)) * 31;
        TestSeries testSeriesValue = this.testSeries;
        combined = (hash + (testSeriesValue != null ? testSeriesValue.hashCode() : 0)) * 31;
        String text = this.testSeriesPath;
        hash = (combined + (text != null ? text.hashCode() : 0)) * 31;
        text = this.previousPapersPath;
        combined = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.year;
        return combined + (text != null ? text.hashCode() : 0);
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestData.class, "toString", null);
        if (patch != null) {
            // Object's toString uses this object's hashCode, so a hashCode patch also changes the
            // text a callSuper patch produces here.
            return patch.callSuper() ? super.toString() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // String concatenation prints nested objects through their own toString and prints null
        // fields as "null".
        return "SingleTestData(exam=" + this.exam + ", isTestSeriesPaidUser=" + this.isTestSeriesPaidUser + ", test=" + this.test + ", testSeries=" + this.testSeries + ", testSeriesPath=" + this.testSeriesPath + ", previousPapersPath=" + this.previousPapersPath + ", year=" + this.year + ")";
    }
}
