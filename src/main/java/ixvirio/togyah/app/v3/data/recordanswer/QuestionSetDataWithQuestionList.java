/*
 * Pairs a question set with the ArrayList of its questions in a holder whose two references are
 * non-null and final after construction. Every method looks up an EvdezoCrashReporter patch under
 * its own key and returns the patch's result when callSuper() is false; otherwise it runs its
 * built-in code. The built-in equals and hashCode combine both fields, so the list contents and
 * order decide equality along with the set data.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class QuestionSetDataWithQuestionList {
    private final QuestionSetData questionSetData;
    /**
     * The caller's list instance is kept and handed out by getQuestionDataList, so later changes
     * to it alter equality and the hash. An instance held as a HashMap key or HashSet member must
     * not have its list changed while it is there.
     */
    private final ArrayList<QuestionData> questionDataList;

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull with its own name before being stored. Set data is first,
     * matching a(), and the list is second, matching b().
     */
    public QuestionSetDataWithQuestionList(QuestionSetData questionSetData, ArrayList<QuestionData> questionDataList) {
        Intrinsics.checkParameterIsNotNull(questionSetData, "questionSetData");
        Intrinsics.checkParameterIsNotNull(questionDataList, "questionDataList");
        this.questionSetData = questionSetData;
        this.questionDataList = questionDataList;
    }

    // Method names are the keys under which Evdezo looks up a patch
    public final QuestionSetData getQuestionSetData() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithQuestionList.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.questionSetData;
        }
        // The patch runs with this instance as target and an empty argument array, and its result
        // is cast to QuestionSetData.
        return (QuestionSetData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final ArrayList<QuestionData> getQuestionDataList() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithQuestionList.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.questionDataList;
        }
        // The raw ArrayList cast does not check element types, so a patch returning other elements
        // fails only when one is read as QuestionData.
        return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithQuestionList.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true delegates to Object.equals, giving identity equality
            // instead of comparing the fields.
            Object patchResult = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(patchResult);
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof QuestionSetDataWithQuestionList) {
                QuestionSetDataWithQuestionList questionSetDataWithQuestionList = (QuestionSetDataWithQuestionList) obj;
                // The list comparison is element by element in order, so [q1, q2] and [q2, q1] are
                // unequal even with the same set data.
                if (Intrinsics.areEqual(this.questionSetData, questionSetDataWithQuestionList.questionSetData) && Intrinsics.areEqual(this.questionDataList, questionSetDataWithQuestionList.questionDataList)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithQuestionList.class, "hashCode", null);
        if (patch != null) {
            Object obj = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(obj);
        }
        QuestionSetData questionSetData = this.questionSetData;
        int i = 0;
        // Set data hash times 31 plus the list hash. A set hash of 3 with an empty list, whose
        // hash is 1, gives 3*31+1=94.
        int withSetData = (questionSetData != null ? questionSetData.hashCode() : 0) * 31;
        ArrayList<QuestionData> questionDataList = this.questionDataList;
        if (questionDataList != null) {
            i = questionDataList.hashCode();
        }
        return withSetData + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetDataWithQuestionList.class, "toString", null);
        if (patch == null) {
            // Printing walks the whole list, so the output grows with the number of questions.
            return "QuestionSetDataWithQuestionList(questionSetData=" + this.questionSetData + ", questionDataList=" + this.questionDataList + ")";
        } else if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return super.toString();
        }
    }
}
