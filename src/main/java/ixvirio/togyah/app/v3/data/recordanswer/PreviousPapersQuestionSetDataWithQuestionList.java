/*
 * Pairs one previous-papers question set with its list of questions in a holder whose two
 * references are fixed at construction. Getters, equals, hashCode and toString each first ask
 * EvdezoCrashReporter for a patch, and if one is returned with callSuper() false, its result
 * replaces the built-in behaviour. Otherwise equality and hashing cover both fields. The list
 * takes part through the java.util.List contract, so its elements and their order matter.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class PreviousPapersQuestionSetDataWithQuestionList {
    /**
     * Both fields are final, but the stored list is the instance passed in and getQuestionDataList
     * returns that same instance. Adding or removing questions through either reference therefore
     * changes this object's equals and hashCode.
     */
    private final PreviousPapersQuestionSetData questionSetData;
    private final ArrayList<QuestionData> questionDataList;

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull with its own name before being stored. Set data is first,
     * matching a(), and the list is second, matching b().
     */
    public PreviousPapersQuestionSetDataWithQuestionList(PreviousPapersQuestionSetData questionSetData, ArrayList<QuestionData> questionDataList) {
        Intrinsics.checkParameterIsNotNull(questionSetData, "questionSetData");
        Intrinsics.checkParameterIsNotNull(questionDataList, "questionDataList");
        this.questionSetData = questionSetData;
        this.questionDataList = questionDataList;
    }

    // Method names are the keys under which Evdezo looks up a patch
    public final PreviousPapersQuestionSetData getQuestionSetData() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetDataWithQuestionList.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.questionSetData;
        }
        return (PreviousPapersQuestionSetData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final ArrayList<QuestionData> getQuestionDataList() {
        // Key b selects the patch for the list getter, separate from key a for the set-data
        // getter, so each can be patched on its own.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetDataWithQuestionList.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.questionDataList;
        }
        // The raw ArrayList cast is unchecked, so element types coming from a patch are not
        // verified here and surface only when an element is read as QuestionData.
        return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetDataWithQuestionList.class, "equals", Object.class);
        if (patch != null) {
            // callSuper() true makes equality fall back to Object.equals, so two distinct
            // instances with equal fields compare unequal while that patch is present.
            Object patchResult = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(patchResult);
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof PreviousPapersQuestionSetDataWithQuestionList) {
                PreviousPapersQuestionSetDataWithQuestionList previousPapersQuestionSetDataWithQuestionList = (PreviousPapersQuestionSetDataWithQuestionList) obj;
                // ArrayList equality compares sizes and then elements pairwise in order, so the
                // same questions in another order make the pairs unequal.
                if (Intrinsics.areEqual(this.questionSetData, previousPapersQuestionSetDataWithQuestionList.questionSetData) && Intrinsics.areEqual(this.questionDataList, previousPapersQuestionSetDataWithQuestionList.questionDataList)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetDataWithQuestionList.class, "hashCode", null);
        if (patch != null) {
            Object obj = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(obj);
        }
        PreviousPapersQuestionSetData previousPapersQuestionSetData = this.questionSetData;
        ArrayList<QuestionData> questionDataList = this.questionDataList;
        // Set data hash times 31 plus the list hash. For example, a set hash of 10 and an empty
        // list, whose hash is 1, give 10*31+1=311.
        return ((previousPapersQuestionSetData != null ? previousPapersQuestionSetData.hashCode() : 0) * 31) + (questionDataList != null ? questionDataList.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetDataWithQuestionList.class, "toString", null);
        if (patch == null) {
            // The list prints through ArrayList.toString, as its elements in square brackets
            // separated by commas.
            return "PreviousPapersQuestionSetDataWithQuestionList(questionSetData=" + this.questionSetData + ", questionDataList=" + this.questionDataList + ")";
        } else if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return super.toString();
        }
    }
}
