/*
 * Carries a chapter id and a list of Long question ids, fixed at construction by a constructor
 * that refuses a null list. The getters, equals, hashCode and toString each first look up a patch
 * from EvdezoCrashReporter for this class, and return the patch's result when one is found with
 * callSuper() false. Without a patch, equality and hashing follow both fields. Two requests are
 * therefore equal only for the same chapter and the same ids in the same order.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionInfoReqModel {
    private final int chapterId;
    /**
     * The reference is final, but getQuestionsId hands out this same list, so its contents can
     * still change after construction.
     */
    private final ArrayList<Long> questionsId;

    public final int getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoReqModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result goes through Conversions.intValue to meet the int return
            // type; with no applicable patch, the stored id is returned.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return chapterId;
    }

    public final ArrayList<Long> getQuestionsId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoReqModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionsId;
    }

    public QuestionInfoReqModel(int chapterId, ArrayList<Long> questionsId) {
        // Throws at once on a null list, so questionsId is non-null in every instance; chapterId
        // has no range check, so zero or negative ids are accepted.
        Intrinsics.checkParameterIsNotNull(questionsId, "questionsId");
        this.chapterId = chapterId;
        this.questionsId = questionsId;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoReqModel.class, "equals", Object.class);
        if (patch != null) {
            // A patch that reports callSuper() true makes equality identity-only through
            // Object.equals, skipping the field checks below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionInfoReqModel) {
                QuestionInfoReqModel that = (QuestionInfoReqModel) other;
                // List equality goes element by element in order, so ids [1, 2] and [2, 1] for the
                // same chapter are not equal.
                if (chapterId == that.chapterId && Intrinsics.areEqual(questionsId, that.questionsId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoReqModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Worked example: chapterId 2 with ids [5] gives 2 * 31 + (31 * 1 + 5) = 62 + 36 = 98,
        // while an empty list hashes to 1, giving 63. The null test below never takes its null
        // side for objects built through the constructor.
        int result = chapterId * 31;
        ArrayList<Long> questionsId = this.questionsId;
        return result + (questionsId != null ? questionsId.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoReqModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that defers to super yields Object's default text rather than the chapterId
            // and questionsId listing.
            return super.toString();
        }
        return "QuestionInfoReqModel(chapterId=" + chapterId + ", questionsId=" + questionsId + ")";
    }
}
