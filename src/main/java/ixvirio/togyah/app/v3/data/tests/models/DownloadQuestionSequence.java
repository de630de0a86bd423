/*
 * Holds one question as Gson fills it from JSON: each annotated field takes the value of the named
 * key, and the types are boxed, so a key missing from the JSON leaves null. Every getter, and
 * equals, hashCode and toString, first asks EvdezoCrashReporter.getPatch for a patch keyed by this
 * class and a string. When a patch comes back, its apply result can stand in for the normal body.
 * Without a patch, the getters return their fields unchanged. Also without a patch, equals,
 * hashCode and toString all cover the same seventeen fields in the same order, so two instances
 * equal field by field also hash alike.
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
public final class DownloadQuestionSequence {

    @SerializedName("assertion")
    private String assertion;

    /**
     * A missing key leaves this null, not an empty list. List equality compares elements one by
     * one and in order, so the same choices in a different order make two questions unequal.
     */
    @SerializedName("choices")
    private List<Choice> choices;

    @SerializedName("id")
    private Long id;

    @SerializedName("question_id")
    private Long questionId;

    @SerializedName("image")
    private String image;

    /**
     * This is boxed, so it is null when is_bookmarked is absent. A caller that unboxes it into a
     * boolean throws NullPointerException in that case.
     */
    @SerializedName("is_bookmarked")
    private Boolean isBookmarked;

    @SerializedName("linking")
    private String linking;

    @SerializedName("question")
    private String question;

    @SerializedName("question_style")
    private String questionStyle;

    @SerializedName("reason")
    private String reason;

    /**
     * No getter is declared for this field. It is read here only by equals, hashCode and toString.
     */
    @SerializedName("section_question_id")
    private Long sectionQuestionId;

    /**
     * This is an Integer rather than an int, so a missing sequence_no stays null instead of
     * becoming 0.
     */
    @SerializedName("sequence_no")
    private Integer sequenceNo;

    @SerializedName("passage")
    private String passage;

    /**
     * This list and the three lists below it are filled independently from their own keys. Nothing
     * here checks that their lengths match.
     */
    @SerializedName("mx_l1")
    private List<String> mxL1;

    @SerializedName("mx_l2")
    private List<String> mxL2;

    @SerializedName("mx_l1_images")
    private List<String> mxL1Images;

    @SerializedName("mx_l2_images")
    private List<String> mxL2Images;

    // Each method first asks Evdezo for a hot patch registered under its name; a patch that
    // does not call super replaces the method body.

    public final String getAssertion() {
        // Looks up the patch under key "a" with null as the parameter type, because the getter
        // takes no arguments. Each getter in this class uses its own letter, from "a" through "p"
        // in declaration order.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "a", null);
        // Only a patch whose callSuper() is false takes over. A patch with callSuper() true falls
        // through to the plain field read, exactly as when no patch exists.
        if (patch != null && !patch.callSuper()) {
            // The join point carries the patch's class and method, this instance as the target and
            // an empty argument array. The Object result is cast to String, so a patch that
            // returns another type throws ClassCastException here.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return assertion;
    }

    public final List<Choice> getChoices() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // This cast to List<Choice> is unchecked: only the List type is verified here, so a
            // wrong element type surfaces later, when an element is read as a Choice.
            return (List<Choice>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return choices;
    }

    public final Long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return id;
    }

    public final Long getQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionId;
    }

    public final String getImage() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return image;
    }

    public final Boolean isBookmarked() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return isBookmarked;
    }

    public final String getLinking() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return linking;
    }

    public final String getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }

    public final String getQuestionStyle() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionStyle;
    }

    public final String getReason() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return reason;
    }

    public final Integer getSequenceNo() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return sequenceNo;
    }

    public final String getPassage() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return passage;
    }

    public final List<String> getMxL1() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            // As with getChoices, only the List type is checked by this cast. The element type is
            // not checked.
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return mxL1;
    }

    public final List<String> getMxL2() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return mxL2;
    }

    public final List<String> getMxL1Images() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return mxL1Images;
    }

    public final List<String> getMxL2Images() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return mxL2Images;
    }

    /**
     * Returns true if other has the same property values as this
     *
     * @param other the other one
     */
    @Override public boolean equals(Object other) {
        // Unlike the getters, this lookup passes Object.class as the parameter type, matching the
        // signature of equals(Object).
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "equals", Object.class);
        // Here any non-null patch bypasses the field comparison. With callSuper() true it calls
        // Object.equals, which tests identity, not the field-by-field check in the else branch.
        if (patch != null) {
            // The patch receives other as its only argument, and Conversions.booleanValue turns
            // the Object it returns into this method's boolean result.
            return Conversions.booleanValue(patch.callSuper() ? super.equals( other ) : patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
        } else {
            // A check on the same reference returns true before any field is read.
            if (this == other) return true;
            // instanceof is false for null, so equals(null) returns false. Because the class is
            // final, no subclass can make the comparison asymmetric.
            if (!(other instanceof DownloadQuestionSequence)) return false;
            DownloadQuestionSequence o = (DownloadQuestionSequence) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null fields never throw. The check stops at the first field that
            // differs.
            if (!Intrinsics.areEqual(this.assertion, o.assertion)) return false;
            if (!Intrinsics.areEqual(this.choices, o.choices)) return false;
            if (!Intrinsics.areEqual(this.id, o.id)) return false;
            if (!Intrinsics.areEqual(this.questionId, o.questionId)) return false;
            if (!Intrinsics.areEqual(this.image, o.image)) return false;
            if (!Intrinsics.areEqual(this.isBookmarked, o.isBookmarked)) return false;
            if (!Intrinsics.areEqual(this.linking, o.linking)) return false;
            if (!Intrinsics.areEqual(this.question, o.question)) return false;
            if (!Intrinsics.areEqual(this.questionStyle, o.questionStyle)) return false;
            if (!Intrinsics.areEqual(this.reason, o.reason)) return false;
            if (!Intrinsics.areEqual(this.sectionQuestionId, o.sectionQuestionId)) return false;
            if (!Intrinsics.areEqual(this.sequenceNo, o.sequenceNo)) return false;
            if (!Intrinsics.areEqual(this.passage, o.passage)) return false;
            if (!Intrinsics.areEqual(this.mxL1, o.mxL1)) return false;
            if (!Intrinsics.areEqual(this.mxL2, o.mxL2)) return false;
            if (!Intrinsics.areEqual(this.mxL1Images, o.mxL1Images)) return false;
            // The result for the last field is returned directly, so true comes back only after
            // all seventeen fields have matched.
            return Intrinsics.areEqual(this.mxL2Images, o.mxL2Images);
        }
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override public int hashCode() {
        // equals and hashCode must stay paired. A patch on only one of them can make equal objects
        // hash differently, which breaks lookups in HashMap and HashSet.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "hashCode", null);
        if (patch != null) {
            // With callSuper() true, this returns Object.hashCode, which is tied to identity
            // rather than to the fields.
            return Conversions.intValue(patch.callSuper()?super.hashCode():patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // Starts from the first field's hash, with null counting as 0. Each later field then
            // multiplies the running total by 31 and adds its own hash, in the same order as
            // equals. Example: with only id = 5L set, the steps give 0, then 0*31+0 = 0, then
            // 0*31+5 = 5. The fourteen null fields after it each multiply by 31, giving 5*31^14,
            // which overflows int and wraps silently.
            int result = (this.assertion != null ? this.assertion.hashCode() : 0);
            result = result * 31 + (this.choices != null ? this.choices.hashCode() : 0);
            result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 31 + (this.questionId != null ? this.questionId.hashCode() : 0);
            result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
            result = result * 31 + (this.isBookmarked != null ? this.isBookmarked.hashCode() : 0);
            result = result * 31 + (this.linking != null ? this.linking.hashCode() : 0);
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            result = result * 31 + (this.questionStyle != null ? this.questionStyle.hashCode() : 0);
            result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
            result = result * 31 + (this.sectionQuestionId != null ? this.sectionQuestionId.hashCode() : 0);
            result = result * 31 + (this.sequenceNo != null ? this.sequenceNo.hashCode() : 0);
            result = result * 31 + (this.passage != null ? this.passage.hashCode() : 0);
            result = result * 31 + (this.mxL1 != null ? this.mxL1.hashCode() : 0);
            result = result * 31 + (this.mxL2 != null ? this.mxL2.hashCode() : 0);
            result = result * 31 + (this.mxL1Images != null ? this.mxL1Images.hashCode() : 0);
            result = result * 31 + (this.mxL2Images != null ? this.mxL2Images.hashCode() : 0);
            return result;
        }
    }

    /**
     * Returns a String representation of the object.
     */
    @Override public String toString() {
        // With callSuper() true, this falls back to Object.toString, which prints the class name
        // and hash, not the fields.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadQuestionSequence.class, "toString", null);
        if (patch != null) {
            return (String) (patch.callSuper()?super.toString():patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            // String concatenation prints null fields as "null". The lists print through their own
            // toString, so each Choice and string element appears inside brackets.
            return "DownloadQuestionSequence(assertion=" + this.assertion + ", choices=" + this.choices + ", id=" + this.id + ", questionId=" + this.questionId + ", image=" + this.image + ", isBookmarked=" + this.isBookmarked + ", linking=" + this.linking + ", question=" + this.question + ", questionStyle=" + this.questionStyle + ", reason=" + this.reason + ", sectionQuestionId=" + this.sectionQuestionId + ", sequenceNo=" + this.sequenceNo + ", passage=" + this.passage + ", mxL1=" + this.mxL1 + ", mxL2=" + this.mxL2 + ", mxL1Images=" + this.mxL1Images + ", mxL2Images=" + this.mxL2Images + ")";
        }
    }
}
