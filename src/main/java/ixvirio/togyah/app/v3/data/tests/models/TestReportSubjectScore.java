/*
 * Holds one subject's results from a test report as Gson reads them from JSON; the @SerializedName
 * keys map snake_case names such as correct_qs onto the fields. Every getter, and equals, hashCode
 * and toString, first looks up an Evdezo Patch for this class. When the patch does not defer to
 * super, the method returns what the patch computes instead of running its own body. Without a
 * patch, getters return the raw fields, and the three Object methods work over all seventeen
 * fields in the same order.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.domain.tests.models.CustomTestChapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestReportSubjectScore {

    /**
     * Fields are boxed, non-final and have no setters here. Gson leaves any field null when its
     * JSON key is absent or null, so callers must check the getters' results for null before
     * unboxing them.
     */
    @SerializedName("accuracy")
    private Integer accuracy;
    @SerializedName("attempted_qs")
    private Integer attemptedQs;
    @SerializedName("chapters")
    private List<CustomTestChapter> chapters;
    @SerializedName("correct_qs")
    private Integer correctQs;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("id")
    private Integer id;
    /**
     * The scores are Float, so equals compares them with Float.equals. Under that rule 0.0f and
     * -0.0f are different, and NaN equals NaN.
     */
    @SerializedName("max_score")
    private Float maxScore;
    @SerializedName("name")
    private String name;
    @SerializedName("qs_per_hr")
    private String qsPerHr;
    @SerializedName("questions")
    private List<Object> questions;
    @SerializedName("score")
    private Float score;
    @SerializedName("slug")
    private String slug;
    @SerializedName("speed")
    private String speed;
    @SerializedName("total_qs")
    private Integer totalQs;
    /**
     * totalTime is compared and hashed through TimeLimit's own equals and hashCode. Two reports
     * match on this field only as far as that type defines equality.
     */
    @SerializedName("total_time")
    private TimeLimit totalTime;
    @SerializedName("unattempted_qs")
    private Integer unattemptedQs;
    @SerializedName("wrong_qs")
    private Integer wrongQs;

    // Each method first asks Evdezo for a remote code patch registered under its name.
    public final Integer getAccuracy() {
        // The getter takes no arguments, so null goes in as the parameter type. equals passes
        // Object.class instead, because it takes one Object.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "a", null);
        // A patch whose callSuper() is true is ignored here, and control falls through to return
        // the field, the same as when no patch exists.
        if (patch != null && !patch.callSuper()) {
            // The join point carries this instance as target and an empty argument array. The
            // patch result is cast to Integer, so a patch that returns another type throws
            // ClassCastException at this cast.
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.accuracy;
    }

    public final Integer getAttemptedQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.attemptedQs;
    }

    public final Integer getCorrectQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.correctQs;
    }

    /**
     * The getters pass keys "a" through "i" in the order they appear, not their method names. A
     * patch for a getter must use the exact key string written in that getter's call.
     */
    public final Float getMaxScore() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.maxScore;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final String getQsPerHr() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.qsPerHr;
    }

    public final Float getScore() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Float) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.score;
    }

    public final Integer getTotalQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.totalQs;
    }

    public final Integer getWrongQs() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.wrongQs;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the getters, equals returns as soon as any patch exists. With callSuper() false
        // the patch decides. With callSuper() true the result is Object.equals, which is reference
        // identity. Either way the field comparison below is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // A reference to the same object returns true before any field is read.
        if (this != o) {
            // instanceof rejects null and every other type. The class is final, so no subclass
            // instance can reach the cast.
            if (o instanceof TestReportSubjectScore) {
                TestReportSubjectScore other = (TestReportSubjectScore) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value. So accuracy null on both sides matches, but null against 0 does
                // not. The lists match only when they hold equal elements in the same order,
                // following List.equals.
                if (Intrinsics.areEqual(this.accuracy, other.accuracy) && Intrinsics.areEqual(this.attemptedQs, other.attemptedQs) && Intrinsics.areEqual(this.chapters, other.chapters) && Intrinsics.areEqual(this.correctQs, other.correctQs) && Intrinsics.areEqual(this.iconIdentifier, other.iconIdentifier) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.maxScore, other.maxScore) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.qsPerHr, other.qsPerHr) && Intrinsics.areEqual(this.questions, other.questions) && Intrinsics.areEqual(this.score, other.score) && Intrinsics.areEqual(this.slug, other.slug) && Intrinsics.areEqual(this.speed, other.speed) && Intrinsics.areEqual(this.totalQs, other.totalQs) && Intrinsics.areEqual(this.totalTime, other.totalTime) && Intrinsics.areEqual(this.unattemptedQs, other.unattemptedQs) && Intrinsics.areEqual(this.wrongQs, other.wrongQs)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "hashCode", null);
        // As in equals, a patch that is found either supplies the hash or falls back to
        // Object.hashCode, the identity hash. In both cases the field hash below is skipped.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each field adds its hash, or 0 when null, and the running total is multiplied by 31; int
        // overflow wraps silently. For example, with accuracy 80 and every other field null, the
        // result is 80 * 31^16 after wrapping.
        int result = (this.accuracy != null ? this.accuracy.hashCode() : 0) * 31;
        result = (result + (this.attemptedQs != null ? this.attemptedQs.hashCode() : 0)) * 31;
        result = (result + (this.chapters != null ? this.chapters.hashCode() : 0)) * 31;
        result = (result + (this.correctQs != null ? this.correctQs.hashCode() : 0)) * 31;
        result = (result + (this.iconIdentifier != null ? this.iconIdentifier.hashCode() : 0)) * 31;
        result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
        result = (result + (this.maxScore != null ? this.maxScore.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.qsPerHr != null ? this.qsPerHr.hashCode() : 0)) * 31;
        result = (result + (this.questions != null ? this.questions.hashCode() : 0)) * 31;
        result = (result + (this.score != null ? this.score.hashCode() : 0)) * 31;
        result = (result + (this.slug != null ? this.slug.hashCode() : 0)) * 31;
        result = (result + (this.speed != null ? this.speed.hashCode() : 0)) * 31;
        result = (result + (this.totalQs != null ? this.totalQs.hashCode() : 0)) * 31;
        result = (result + (this.totalTime != null ? this.totalTime.hashCode() : 0)) * 31;
        result = (result + (this.unattemptedQs != null ? this.unattemptedQs.hashCode() : 0)) * 31;
        // equals and this method cover the same seventeen fields, so objects that are equal by the
        // field comparison get equal hashes. A field added to one of the two methods must also be
        // added to the other.
        return result + (this.wrongQs != null ? this.wrongQs.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestReportSubjectScore.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When a patch is present and callSuper() is true, the result is Object.toString,
            // which gives the class name and identity hash instead of the field listing.
            return super.toString();
        }
        // Concatenation prints each null field as the text null. Nested lists and objects print
        // through their own toString.
        return "TestReportSubjectScore(accuracy=" + this.accuracy + ", attemptedQs=" + this.attemptedQs + ", chapters=" + this.chapters + ", correctQs=" + this.correctQs + ", iconIdentifier=" + this.iconIdentifier + ", id=" + this.id + ", maxScore=" + this.maxScore + ", name=" + this.name + ", qsPerHr=" + this.qsPerHr + ", questions=" + this.questions + ", score=" + this.score + ", slug=" + this.slug + ", speed=" + this.speed + ", totalQs=" + this.totalQs + ", totalTime=" + this.totalTime + ", unattemptedQs=" + this.unattemptedQs + ", wrongQs=" + this.wrongQs + ")";
    }
}
