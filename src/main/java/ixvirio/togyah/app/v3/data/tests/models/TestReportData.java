/*
 * Holds one test report as parsed from JSON by Gson. The @SerializedName annotations map
 * snake_case keys onto boxed, nullable fields, and sub_tests nests further reports of the same
 * type. Nineteen getters expose a subset of the fields. Each getter, like equals, hashCode and
 * toString, first asks EvdezoCrashReporter.getPatch for a Patch under a string key. When one comes
 * back and its callSuper() is false, the method returns what patch.apply yields instead of running
 * its own body. With no patch the class acts as a plain value object that compares, hashes and
 * prints all 36 fields.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * No constructor or setter is declared, so fields get values only through reflective assignment
 * such as Gson's. Any key absent from the JSON leaves its field null, which is why every field
 * uses a wrapper type instead of a primitive.
 */
@EvdezoInclude
public final class TestReportData {
    /**
     * A Float rather than a float, so an absent key reads as null and stays distinct from an
     * accuracy of zero.
     */
    @SerializedName("accuracy")
    private Float accuracy;
    @SerializedName("active_page")
    private String activePage;
    @SerializedName("attempted_qs")
    private Integer attemptedQs;
    @SerializedName("avg_accuracy")
    private Float avgAccuracy;
    @SerializedName("avg_attempted_qs")
    private Integer avgAttemptedQs;
    /**
     * Kept as a String, so Gson will not coerce or reject whatever form the server sends for this
     * average.
     */
    @SerializedName("avg_qs_per_hr")
    private String avgQsPerHr;
    @SerializedName("avg_score")
    private Float avgScore;
    @SerializedName("correct_qs")
    private Integer correctQs;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a number becomes a Double,
     * text a String, an object a map and an array a list. Code reading it must check the type
     * first.
     */
    @SerializedName("cutoff")
    private Object cutoff;
    @SerializedName("highest_score")
    private Float highestScore;
    @SerializedName("id")
    private Long id;
    @SerializedName("is_bundle_test")
    private Boolean isBundleTest;
    @SerializedName("is_full_test")
    private Boolean isFullTest;
    /**
     * On input Gson also accepts the key "is_paid_user" for this field. On output only
     * "is_test_series_paid_user" is written.
     */
    @SerializedName(value = "is_test_series_paid_user", alternate = {"is_paid_user"})
    private Boolean isTestSeriesPaidUser;
    /**
     * Like cutoff, this is an Object whose runtime type follows the JSON value shape.
     */
    @SerializedName("marks_for_rank_100")
    private Object marksForRank100;
    @SerializedName("max_score")
    private Float maxScore;
    @SerializedName("name")
    private String name;
    @SerializedName("percentile")
    private Double percentile;
    /**
     * Stored as a String, so non-numeric rank text survives parsing.
     */
    @SerializedName("predicted_rank")
    private String predictedRank;
    @SerializedName("qs_per_hr")
    private String qsPerHr;
    @SerializedName("rank_available")
    private Boolean rankAvailable;
    @SerializedName("score")
    private Float score;
    @SerializedName("show_avg_stats")
    private Boolean showAvgStats;
    @SerializedName("started_on")
    private String startedOn;
    /**
     * Nested reports use this same class, so a report may hold a tree of sub-reports. equals,
     * hashCode and toString all descend into it through the List methods.
     */
    @SerializedName("sub_tests")
    private List<TestReportData> subTests;
    @SerializedName("subject_scores")
    private List<TestReportSubjectScore> subjectScores;
    @SerializedName("tab")
    private String tab;
    @SerializedName("test")
    private Test test;
    @SerializedName("test_series_name")
    private String testSeriesName;
    @SerializedName("test_series_path")
    private String testSeriesPath;
    /**
     * Shares the TimeLimit type with timeTaken, so both durations are parsed from the same JSON
     * structure.
     */
    @SerializedName("time_limit")
    private TimeLimit timeLimit;
    @SerializedName("time_taken")
    private TimeLimit timeTaken;
    @SerializedName("total_qs")
    private Integer totalQs;
    @SerializedName("unattempted_qs")
    private Integer unattemptedQs;
    @SerializedName("wrong_qs")
    private Integer wrongQs;
    @SerializedName("year")
    private Integer year;

    /**
     * Returns the parsed accuracy, or a patched value. This lookup-then-fallback shape is repeated
     * by every getter below, each with its own single-letter key.
     */
    public final Float getAccuracy() {
        // Looks up a patch by this class, the key "a" and a null parameter type. The lookup runs
        // on every call, so nothing is cached between calls.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "a", null);
        // A missing patch, or one whose callSuper() returns true, falls through to the stored
        // field. That field is null when the JSON lacked the key.
        if (patch == null || patch.callSuper()) {
            return this.accuracy;
        }
        // Otherwise the patch supplies the value. The join point carries the patch's class and
        // method, this object as target and an empty argument array. The result is cast to Float,
        // so a patch returning another type throws ClassCastException here.
        return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "b". It yields null rather than 0 when attempted_qs was missing.
     */
    public final Integer getAttemptedQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.attemptedQs;
        }
        return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "c". Correct, wrong and total counts are stored independently, and
     * nothing here checks that they add up.
     */
    public final Integer getCorrectQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.correctQs;
        }
        return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "d", returning the boxed Long id.
     */
    public final Long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.id;
        }
        return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "e". The value may have come from either accepted JSON key, and a
     * missing key gives null, not false.
     */
    public final Boolean isTestSeriesPaidUser() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.isTestSeriesPaidUser;
        }
        return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "f", returning max_score as parsed.
     */
    public final Float getMaxScore() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return this.maxScore;
        }
        return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "g", returning the report's name string.
     */
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return this.name;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * The one Double getter, under key "h". A patch result must therefore be a Double, since a
     * Float would fail the cast.
     */
    public final Double getPercentile() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return this.percentile;
        }
        return (Double) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "i". The value is returned as the raw string from the JSON.
     */
    public final String getQsPerHr() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "i", null);
        if (patch == null || patch.callSuper()) {
            return this.qsPerHr;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "j", returning the user's score as a Float.
     */
    public final Float getScore() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "j", null);
        if (patch == null || patch.callSuper()) {
            return this.score;
        }
        return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "k". The stored list itself is returned, not a copy, so changes through
     * it alter this report and its equals and hashCode results.
     */
    public final List<TestReportData> getSubTests() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "k", null);
        if (patch == null || patch.callSuper()) {
            return this.subTests;
        }
        // The cast is to the raw List type, so the element type of a patched result is not
        // checked. A mismatch only surfaces when an element is used.
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "l". Like getSubTests, it returns the stored list, not a copy.
     */
    public final List<TestReportSubjectScore> getSubjectScores() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "l", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectScores;
        }
        return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "m", returning the nested Test object parsed from "test".
     */
    public final Test getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "m", null);
        if (patch == null || patch.callSuper()) {
            return this.test;
        }
        return (Test) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "n", returning test_series_name.
     */
    public final String getTestSeriesName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "n", null);
        if (patch == null || patch.callSuper()) {
            return this.testSeriesName;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "o", returning test_series_path as parsed.
     */
    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "o", null);
        if (patch == null || patch.callSuper()) {
            return this.testSeriesPath;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "p". Note that timeLimit, the other TimeLimit field, has no getter.
     */
    public final TimeLimit getTimeTaken() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "p", null);
        if (patch == null || patch.callSuper()) {
            return this.timeTaken;
        }
        return (TimeLimit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "q", returning total_qs or null.
     */
    public final Integer getTotalQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "q", null);
        if (patch == null || patch.callSuper()) {
            return this.totalQs;
        }
        return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "r", returning wrong_qs or null.
     */
    public final Integer getWrongQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "r", null);
        if (patch == null || patch.callSuper()) {
            return this.wrongQs;
        }
        return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Same shape under key "s", the last getter. The year is returned boxed.
     */
    public final Integer getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "s", null);
        if (patch == null || patch.callSuper()) {
            return this.year;
        }
        return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object other) {
        // Unlike the getters, this lookup passes Object.class as the parameter type, matching the
        // single argument of equals.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "equals", Object.class);
        if (patch != null) {
            // When a patch exists and callSuper() is true, this uses Object.equals, which is
            // reference identity, not the field comparison below. When callSuper() is false, the
            // patch receives the other object as its only argument, and its result is unboxed
            // through Conversions.booleanValue.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is equal at once, skipping 36 field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make the
        // comparison asymmetric.
        if (!(other instanceof TestReportData)) {
            return false;
        }
        TestReportData testReportData = (TestReportData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. So Float and Double fields follow Float.equals and Double.equals, where NaN
        // equals NaN but 0.0f differs from -0.0f. The list fields compare element by element,
        // recursing into nested reports.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accuracy, testReportData.accuracy) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.activePage, (Object) testReportData.activePage) && kotlin.jvm.internal.Intrinsics.areEqual(this.attemptedQs, testReportData.attemptedQs) && kotlin.jvm.internal.Intrinsics.areEqual(this.avgAccuracy, testReportData.avgAccuracy) && kotlin.jvm.internal.Intrinsics.areEqual(this.avgAttemptedQs, testReportData.avgAttemptedQs) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.avgQsPerHr, (Object) testReportData.avgQsPerHr) && kotlin.jvm.internal.Intrinsics.areEqual(this.avgScore, testReportData.avgScore) && kotlin.jvm.internal.Intrinsics.areEqual(this.correctQs, testReportData.correctQs) && kotlin.jvm.internal.Intrinsics.areEqual(this.cutoff, testReportData.cutoff) && kotlin.jvm.internal.Intrinsics.areEqual(this.highestScore, testReportData.highestScore) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, testReportData.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.isBundleTest, testReportData.isBundleTest) && kotlin.jvm.internal.Intrinsics.areEqual(this.isFullTest, testReportData.isFullTest) && kotlin.jvm.internal.Intrinsics.areEqual(this.isTestSeriesPaidUser, testReportData.isTestSeriesPaidUser) && kotlin.jvm.internal.Intrinsics.areEqual(this.marksForRank100, testReportData.marksForRank100) && kotlin.jvm.internal.Intrinsics.areEqual(this.maxScore, testReportData.maxScore) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) testReportData.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.percentile, testReportData.percentile) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.predictedRank, (Object) testReportData.predictedRank) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.qsPerHr, (Object) testReportData.qsPerHr) && kotlin.jvm.internal.Intrinsics.areEqual(this.rankAvailable, testReportData.rankAvailable) && kotlin.jvm.internal.Intrinsics.areEqual(this.score, testReportData.score) && kotlin.jvm.internal.Intrinsics.areEqual(this.showAvgStats, testReportData.showAvgStats) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.startedOn, (Object) testReportData.startedOn) && kotlin.jvm.internal.Intrinsics.areEqual(this.subTests, testReportData.subTests) && kotlin.jvm.internal.Intrinsics.areEqual(this.subjectScores, testReportData.subjectScores) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.tab, (Object) testReportData.tab) && kotlin.jvm.internal.Intrinsics.areEqual(this.test, testReportData.test) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.testSeriesName, (Object) testReportData.testSeriesName) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.testSeriesPath, (Object) testReportData.testSeriesPath) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeLimit, testReportData.timeLimit) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeTaken, testReportData.timeTaken) && kotlin.jvm.internal.Intrinsics.areEqual(this.totalQs, testReportData.totalQs) && kotlin.jvm.internal.Intrinsics.areEqual(this.unattemptedQs, testReportData.unattemptedQs) && kotlin.jvm.internal.Intrinsics.areEqual(this.wrongQs, testReportData.wrongQs) && kotlin.jvm.internal.Intrinsics.areEqual(this.year, testReportData.year);
    }

    @Override
    public int hashCode() {
        // The patch key is "hashCode" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "hashCode", null);
        if (patch != null) {
            // If a patch exists with callSuper() true, this returns the identity hash. That
            // matches the identity equals chosen in the same case, so equal objects keep equal
            // hashes.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // Folds all 36 fields in the same order as equals. The running total is multiplied by 31
        // before the next field's hash is added, and a null field adds 0. Example: with only
        // wrongQs set to 2, every earlier step stays 0, hashCode34 becomes (0 + 2) * 31 = 62, and
        // the result is 62.
        Float f = this.accuracy;
        // Holds year's contribution, the only field folded outside the chain. It stays 0 when year
        // is null.
        int i = 0;
        // The first step combines accuracy and activePage together. Int overflow in these
        // multiplications wraps silently, which only changes the spread of hash values.
        int hashCode = (((f != null ? f.hashCode() : 0) * 31) + (this.activePage != null ? this.activePage.hashCode() : 0)) * 31;
        Integer num = this.attemptedQs;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Float f2 = this.avgAccuracy;
        int hashCode3 = (hashCode2 + (f2 != null ? f2.hashCode() : 0)) * 31;
        Integer num2 = this.avgAttemptedQs;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.avgQsPerHr;
        int hashCode5 = (hashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        Float f3 = this.avgScore;
        int hashCode6 = (hashCode5 + (f3 != null ? f3.hashCode() : 0)) * 31;
        Integer num3 = this.correctQs;
        int hashCode7 = (hashCode6 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Object obj = this.cutoff;
        int hashCode8 = (hashCode7 + (obj != null ? obj.hashCode() : 0)) * 31;
        Float f4 = this.highestScore;
        int hashCode9 = (hashCode8 + (f4 != null ? f4.hashCode() : 0)) * 31;
        Long l = this.id;
        int hashCode10 = (hashCode9 + (l != null ? l.hashCode() : 0)) * 31;
        Boolean bool = this.isBundleTest;
        int hashCode11 = (hashCode10 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.isFullTest;
        int hashCode12 = (hashCode11 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.isTestSeriesPaidUser;
        int hashCode13 = (hashCode12 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Object obj2 = this.marksForRank100;
        int hashCode14 = (hashCode13 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Float f5 = this.maxScore;
        int hashCode15 = (hashCode14 + (f5 != null ? f5.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode16 = (hashCode15 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Double d2 = this.percentile;
        // Double.hashCode folds the 64-bit pattern into an int, so percentile values that are
        // equal under equals hash the same.
        int hashCode17 = (hashCode16 + (d2 != null ? d2.hashCode() : 0)) * 31;
        String str3 = this.predictedRank;
        int hashCode18 = (hashCode17 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.qsPerHr;
        int hashCode19 = (hashCode18 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Boolean bool4 = this.rankAvailable;
        int hashCode20 = (hashCode19 + (bool4 != null ? bool4.hashCode() : 0)) * 31;
        Float f6 = this.score;
        int hashCode21 = (hashCode20 + (f6 != null ? f6.hashCode() : 0)) * 31;
        Boolean bool5 = this.showAvgStats;
        int hashCode22 = (hashCode21 + (bool5 != null ? bool5.hashCode() : 0)) * 31;
        String str5 = this.startedOn;
        int hashCode23 = (hashCode22 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<TestReportData> list = this.subTests;
        // List.hashCode combines each element's hash, so every nested report's own field hash
        // takes part in this one.
        int hashCode24 = (hashCode23 + (list != null ? list.hashCode() : 0)) * 31;
        List<TestReportSubjectScore> list2 = this.subjectScores;
        int hashCode25 = (hashCode24 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str6 = this.tab;
        int hashCode26 = (hashCode25 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Test test2 = this.test;
        int hashCode27 = (hashCode26 + (test2 != null ? test2.hashCode() : 0)) * 31;
        String str7 = this.testSeriesName;
        int hashCode28 = (hashCode27 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.testSeriesPath;
        int hashCode29 = (hashCode28 + (str8 != null ? str8.hashCode() : 0)) * 31;
        TimeLimit timeLimit2 = this.timeLimit;
        int hashCode30 = (hashCode29 + (timeLimit2 != null ? timeLimit2.hashCode() : 0)) * 31;
        TimeLimit timeLimit3 = this.timeTaken;
        int hashCode31 = (hashCode30 + (timeLimit3 != null ? timeLimit3.hashCode() : 0)) * 31;
        Integer num4 = this.totalQs;
        int hashCode32 = (hashCode31 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Integer num5 = this.unattemptedQs;
        int hashCode33 = (hashCode32 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.wrongQs;
        int hashCode34 = (hashCode33 + (num6 != null ? num6.hashCode() : 0)) * 31;
        Integer num7 = this.year;
        // The final field is added without a trailing multiply by 31, ending the chain.
        if (num7 != null) {
            i = num7.hashCode();
        }
        return hashCode34 + i;
    }

    @Override
    public String toString() {
        // The patch key is "toString" with no parameter types. Checking for null first gives the
        // same three outcomes as the getters' combined test.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportData.class, "toString", null);
        if (patch == null) {
            // Lists every field in declaration order. String concatenation prints null fields as
            // "null", and printing subTests calls each nested report's toString.
            return "TestReportData(accuracy=" + this.accuracy + ", activePage=" + this.activePage + ", attemptedQs=" + this.attemptedQs + ", avgAccuracy=" + this.avgAccuracy + ", avgAttemptedQs=" + this.avgAttemptedQs + ", avgQsPerHr=" + this.avgQsPerHr + ", avgScore=" + this.avgScore + ", correctQs=" + this.correctQs + ", cutoff=" + this.cutoff + ", highestScore=" + this.highestScore + ", id=" + this.id + ", isBundleTest=" + this.isBundleTest + ", isFullTest=" + this.isFullTest + ", isTestSeriesPaidUser=" + this.isTestSeriesPaidUser + ", marksForRank100=" + this.marksForRank100 + ", maxScore=" + this.maxScore + ", name=" + this.name + ", percentile=" + this.percentile + ", predictedRank=" + this.predictedRank + ", qsPerHr=" + this.qsPerHr + ", rankAvailable=" + this.rankAvailable + ", score=" + this.score + ", showAvgStats=" + this.showAvgStats + ", startedOn=" + this.startedOn + ", subTests=" + this.subTests + ", subjectScores=" + this.subjectScores + ", tab=" + this.tab + ", test=" + this.test + ", testSeriesName=" + this.testSeriesName + ", testSeriesPath=" + this.testSeriesPath + ", timeLimit=" + this.timeLimit + ", timeTaken=" + this.timeTaken + ", totalQs=" + this.totalQs + ", unattemptedQs=" + this.unattemptedQs + ", wrongQs=" + this.wrongQs + ", year=" + this.year + ")";
        } else if (!patch.callSuper()) {
            // A patch with callSuper() false supplies the text, cast to String.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Object.toString gives the class name plus the hex of hashCode(). Since that call
            // dispatches to the override above, it consults the patch lookup again.
            return super.toString();
        }
    }
}
