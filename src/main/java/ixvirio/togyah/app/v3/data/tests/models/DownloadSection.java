/*
 * Holds one section as Gson fills it from JSON: description, id, name, sequence number and the
 * list of DownloadQuestionSequence entries under the questions key. Each getter, and equals,
 * hashCode and toString, first asks EvdezoCrashReporter.getPatch for a patch whose apply result
 * can replace the normal body. Without a patch, equality and hashing cover all five fields.
 * Because questions is compared as a List, two sections are equal only when their questions match
 * one by one and in order, through DownloadQuestionSequence.equals.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class DownloadSection {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * This is null when the questions key is absent, which is different from an empty list.
     * hashCode and toString handle that null, but code that iterates getQuestions() must check for
     * it first.
     */
    @SerializedName("questions")
    private List<DownloadQuestionSequence> questions;

    /**
     * The JSON key sequence_no is stored under the name sequenceNum. It is boxed, so it stays null
     * when the key is missing.
     */
    @SerializedName("sequence_no")
    private Integer sequenceNum;

    // Each method first asks Evdezo for a hot patch registered under its name; a patch that
    // does not call super replaces the method body.

    public final String getDescription() {
        // The getters look up patches under keys "a" through "e" in declaration order, each with
        // null as the parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "a", null);
        // A patch with callSuper() true still returns the field, the same result as when no patch
        // exists.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return description;
    }

    public final Long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return id;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return name;
    }

    public final List<DownloadQuestionSequence> getQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // This unchecked cast verifies only that the result is a List. An element of another
            // type fails later, when it is read as a DownloadQuestionSequence.
            return (List<DownloadQuestionSequence>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questions;
    }

    public final Integer getSequenceNum() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return sequenceNum;
    }

    /**
     * Returns true if other has the same property values as this
     *
     * @param other the other one
     */
    @Override public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper() true, this uses Object.equals, which compares identity rather than
            // the five fields.
            return Conversions.booleanValue(patch.callSuper() ? super.equals( other ) : patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
        } else {
            if (this == other) return true;
            if (!(other instanceof DownloadSection)) return false;
            DownloadSection o = (DownloadSection) other;
            if (!Intrinsics.areEqual(this.description, o.description)) return false;
            if (!Intrinsics.areEqual(this.id, o.id)) return false;
            if (!Intrinsics.areEqual(this.name, o.name)) return false;
            // List.equals calls DownloadQuestionSequence.equals on each pair of elements, so a
            // patch on that method changes section equality too.
            if (!Intrinsics.areEqual(this.questions, o.questions)) return false;
            return Intrinsics.areEqual(this.sequenceNum, o.sequenceNum);
        }
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(patch.callSuper()?super.hashCode():patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // Example: with description "a" (hash 97) and all other fields null, the result starts
            // at 97. The four following steps each multiply by 31 and add 0, giving 97*31^4 =
            // 97*923521 = 89581537.
            int result = (this.description != null ? this.description.hashCode() : 0);
            result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            // The list's hash is built from each DownloadQuestionSequence.hashCode, so a patch
            // there also changes this value.
            result = result * 31 + (this.questions != null ? this.questions.hashCode() : 0);
            result = result * 31 + (this.sequenceNum != null ? this.sequenceNum.hashCode() : 0);
            return result;
        }
    }

    /**
     * Returns a String representation of the object.
     */
    @Override public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadSection.class, "toString", null);
        if (patch != null) {
            return (String) (patch.callSuper()?super.toString():patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // questions prints each element through DownloadQuestionSequence.toString, so a
            // section with many questions yields a very long string.
            return "DownloadSection(description=" + this.description + ", id=" + this.id + ", name=" + this.name + ", questions=" + this.questions + ", sequenceNum=" + this.sequenceNum + ")";
        }
    }
}
