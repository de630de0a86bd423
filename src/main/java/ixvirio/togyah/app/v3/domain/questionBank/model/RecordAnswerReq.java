/*
 * Bundles the values of one answer request: a primitive question id, test type and source strings,
 * a List of Long choices, a blankAns string, a nullable Integer chapter id and a RequestType. All
 * seven values are passed once to the constructor; six fields are final, and choices has no setter
 * here. Each getter, equals, hashCode and toString first asks EvdezoCrashReporter.getPatch for a
 * patch under a fixed key. It runs its own body only when no patch comes back or the patch reports
 * callSuper(). Without a patch, two requests are equal when all seven fields match, and hashCode
 * combines the same seven fields.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class RecordAnswerReq {

    private final long questionId;
    private final String testType;
    private List<Long> choices;
    private final String blankAns;
    private final Integer chapterId;
    private final String testSource;
    private final RequestType requestType;

    /**
     * Stores each argument without any checks, so every reference parameter may be null.
     */
    public RecordAnswerReq(long questionId, String testType, List<Long> choices, String blankAns, Integer chapterId, String testSource, RequestType requestType) {
        this.questionId = questionId;
        this.testType = testType;
        // The list reference is kept as given, not copied, so later changes the caller makes to it
        // show up in getChoices, equals and hashCode.
        this.choices = choices;
        this.blankAns = blankAns;
        this.chapterId = chapterId;
        this.testSource = testSource;
        this.requestType = requestType;
    }


    // Method names are the keys under which Evdezo patches are looked up.
    public final long getQuestionId() {
        // Patch key "a" with no parameter types; the getters below follow the same pattern with
        // keys "b" to "g" in order.
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "a", null);
        // With no patch, or one that asks for callSuper(), the stored field is returned directly.
        if (patch == null || patch.callSuper())
            return this.questionId;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // Conversions.longValue turns the patch's Object result into the primitive long this
        // method must return.
        return Conversions.longValue(value);
    }


    public final String getTestType() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "b", null);
        if (patch == null || patch.callSuper())
            return this.testType;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // Plain cast, so a patch result that is not a String throws ClassCastException.
        return (String) value;
    }


    public final List<Long> getChoices() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "c", null);
        if (patch == null || patch.callSuper())
            return this.choices;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        // Raw List cast, so element types go unchecked here; a non-Long element fails only later,
        // where it is used as a Long.
        return (List) value;
    }


    public final String getBlankAns() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "d", null);
        if (patch == null || patch.callSuper())
            return this.blankAns;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (String) value;
    }


    public final Integer getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "e", null);
        if (patch == null || patch.callSuper())
            return this.chapterId;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (Integer) value;
    }


    public final String getTestSource() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "f", null);
        if (patch == null || patch.callSuper())
            return this.testSource;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (String) value;
    }


    public final RequestType getRequestType() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "g", null);
        if (patch == null || patch.callSuper())
            return this.requestType;
        Object value = patch.apply((
                new PatchJoinPoint.PatchJoinPointBuilder())
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (RequestType) value;
    }


    @Override
    public boolean equals(Object other) {
        // Object.class matches the one argument forwarded in the join point.
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "equals", Object.class);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                // Object.equals means reference identity, not the field comparison below.
                value = super.equals(other);
            }

            return Conversions.booleanValue(value);
        } else if (this != other) {
            if (other instanceof RecordAnswerReq) {
                RecordAnswerReq that = (RecordAnswerReq)other;
                // questionId is compared with == as a primitive; the other six use
                // Intrinsics.areEqual, where two nulls match. choices are equal only when both
                // lists hold equal elements in the same order.
                if (this.questionId == that.questionId && Intrinsics.areEqual(this.testType, that.testType) && Intrinsics.areEqual(this.choices, that.choices) && Intrinsics.areEqual(this.blankAns, that.blankAns) && Intrinsics.areEqual(this.chapterId, that.chapterId) && Intrinsics.areEqual(this.testSource, that.testSource) && Intrinsics.areEqual(this.requestType, that.requestType)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "hashCode", null);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                // Identity hash, consistent with the identity equals on the same callSuper() path.
                value = super.hashCode();
            }
            return Conversions.intValue(value);
        } else {
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half; >>>
            // binds tighter than ^. For questionId 4294967297 the shift gives 1, the XOR gives
            // 4294967296, and the int cast keeps the low 32 bits, giving 0.
            int result = (int)(this.questionId ^ this.questionId >>> 32);
            result = result * 31 + (this.testType != null ? this.testType.hashCode() : 0);
            // List.hashCode depends on every element and its position, so the same choices in
            // another order usually hash differently and never compare equal.
            result = result * 31 + (this.choices != null ? this.choices.hashCode() : 0);
            result = result * 31 + (this.blankAns != null ? this.blankAns.hashCode() : 0);
            result = result * 31 + (this.chapterId != null ? this.chapterId.hashCode() : 0);
            result = result * 31 + (this.testSource != null ? this.testSource.hashCode() : 0);
            result = result * 31 + (this.requestType != null ? this.requestType.hashCode() : 0);
            return result;
        }
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerReq.class, "toString", null);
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
            // The choices list prints through its own toString, and null fields print as "null".
            return "RecordAnswerReq(questionId=" + this.questionId + ", testType=" + this.testType + ", choices=" + this.choices + ", blankAns=" + this.blankAns + ", chapterId=" + this.chapterId + ", testSource=" + this.testSource + ", requestType=" + this.requestType + ")";
        }
    }
}
