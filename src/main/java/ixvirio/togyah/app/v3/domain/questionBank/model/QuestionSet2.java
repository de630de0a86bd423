/*
 * Holds the ten values of one question set as decoded by Gson: each @SerializedName key, such as
 * n_questions or report_available, names the JSON field read into the matching private field. No
 * constructor or setter is declared, so values can only arrive by reflection; they are read back
 * through getNQuestions, getType, equals, hashCode and toString. Each of those methods first asks
 * EvdezoCrashReporter.getPatch for a patch under a fixed key. Its own body runs only when no patch
 * comes back or the patch reports callSuper(); otherwise the patch's apply result is returned.
 * Every field is boxed or a String, so an absent JSON key leaves null rather than 0 or false.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionSet2 {

    @SerializedName("id")
    private String id;

    @SerializedName("n_attempted")
    private Integer nAttempted;

    @SerializedName("n_bookmarked")
    private Integer nBookmarked;

    @SerializedName("n_questions")
    private Integer nQuestions;

    @SerializedName("n_unattempted")
    private Integer nUnattempted;

    @SerializedName("name")
    private String name;

    @SerializedName("report_available")
    private Boolean reportAvailable;

    @SerializedName("syllabus_name")
    private String syllabusName;

    @SerializedName("type")
    private String type;

    @SerializedName("year")
    private Integer year;


    // Method names are the keys under which Evdezo patches are looked up.
    public final Integer getNQuestions() {
        // Looks up the patch stored under key "a" with a null parameter-type argument, the shape
        // used here for every no-argument method.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet2.class, "a", null);
        // A missing patch, or one whose callSuper() is true, gives plain getter behaviour and
        // returns the stored field.
        if (patch == null || patch.callSuper()) {
            return this.nQuestions;
        } else {
            // The join point carries the patch's class and method, this instance as target and an
            // empty argument array.
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            // The patch result is cast straight to Integer, so a result of any other non-null type
            // throws ClassCastException.
            return (Integer)patch.apply(joinPoint);
        }
    }


    public final String getType() {
        // Same dispatch as getNQuestions but under key "b"; a patch result that is not a String
        // fails the cast.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet2.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.type;
        } else {
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            return (String)patch.apply(joinPoint);
        }
    }


    @Override
    public boolean equals(Object other) {
        // Object.class is passed as the parameter type to match the single Object argument
        // forwarded in the join point.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet2.class, "equals", Object.class);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                // On the callSuper() path Object.equals is used, so equality becomes reference
                // identity and the field comparison below is skipped.
                value = super.equals(other);
            }

            return Conversions.booleanValue(value);
        } else if (this == other) {
            return true;
        } else {
            // instanceof is false for null, so equals(null) returns false without a separate null
            // check.
            if (other instanceof QuestionSet2) {
                QuestionSet2 that = (QuestionSet2)other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so all
                // ten fields must match pairwise for true.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.nAttempted, that.nAttempted) && Intrinsics.areEqual(this.nBookmarked, that.nBookmarked) && Intrinsics.areEqual(this.nQuestions, that.nQuestions) && Intrinsics.areEqual(this.nUnattempted, that.nUnattempted) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.reportAvailable, that.reportAvailable) && Intrinsics.areEqual(this.syllabusName, that.syllabusName) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.year, that.year)) {
                    return true;
                }
            }

            return false;
        }
    }


    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet2.class, "hashCode", null);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                value = super.hashCode();
            }
            return Conversions.intValue(value);
        } else {
            // Folds the same ten fields equals compares, in declaration order: multiply by 31, add
            // the field's hash, use 0 for null, and let int overflow wrap. If only year is set, to
            // 2020, every earlier step leaves 0 and the result is 2020.
            int result = this.id != null ? this.id.hashCode() : 0;
            result = result * 31 + (this.nAttempted != null ? this.nAttempted.hashCode() : 0);
            result = result * 31 + (this.nBookmarked != null ? this.nBookmarked.hashCode() : 0);
            result = result * 31 + (this.nQuestions != null ? this.nQuestions.hashCode() : 0);
            result = result * 31 + (this.nUnattempted != null ? this.nUnattempted.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + (this.reportAvailable != null ? this.reportAvailable.hashCode() : 0);
            result = result * 31 + (this.syllabusName != null ? this.syllabusName.hashCode() : 0);
            result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 31 + (this.year != null ? this.year.hashCode() : 0);
            return result;
        }
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSet2.class, "toString", null);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                value = super.toString();
            }
            return (String)value;
        } else {
            // Null fields print as "null"; the leading label is a fixed literal, not taken from
            // the class.
            return "QuestionSetTest(id=" + this.id + ", nAttempted=" + this.nAttempted + ", nBookmarked=" + this.nBookmarked + ", nQuestions=" + this.nQuestions + ", nUnattempted=" + this.nUnattempted + ", name=" + this.name + ", reportAvailable=" + this.reportAvailable + ", syllabusName=" + this.syllabusName + ", type=" + this.type + ", year=" + this.year + ")";
        }
    }
}
