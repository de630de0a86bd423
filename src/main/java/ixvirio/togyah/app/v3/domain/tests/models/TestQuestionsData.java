/*
 * Bundles ten values about a test's questions: a name, a list and an id-keyed map of
 * QuestionSequence, a remaining time, four int counters, a start date and an answer-sheet id. The
 * single constructor sets all the fields, and they are final, so none is reassigned afterwards.
 * Every getter, plus hashCode, toString and equals, first looks up a runtime patch by key. When no
 * patch is found they fall back to the fields, giving equality and hashing over all ten values.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Each method first asks EvdezoCrashReporter for a runtime patch registered under the method's name.
@EvdezoInclude
public final class TestQuestionsData {
    private final Long answerSheetId;
    /**
     * The list and the map are stored as the references passed in, with no copy made here. Changes
     * made through the caller's references therefore show in this object, its hash and its text.
     */
    private final List<QuestionSequence> questions;
    private final Map<Long, QuestionSequence> questionIdSequenceMap;
    /**
     * Boxed and so nullable, while the four int counters below always hold a number.
     */
    private final Integer remainingTime;
    private final Date startsOn;
    private final String testName;
    private final int totalAttemptedQuestions;
    private final int totalReviseLaterQuestions;
    private final int totalSkippedQuestions;
    private final int totalUnAttemptedQuestions;

    /**
     * Parameter order differs from field order: testName comes first and answerSheetId last, and
     * the counts run attempted, skipped, unattempted, revise-later. Positional callers must follow
     * this order, since swapped int counts compile without error.
     */
    public TestQuestionsData(String testName, List<QuestionSequence> questions, Map<Long, QuestionSequence> questionIdSequenceMap, Integer remainingTime, int totalAttemptedQuestions, int totalSkippedQuestions, int totalUnAttemptedQuestions, int totalReviseLaterQuestions, Date startsOn, Long answerSheetId) {
        this.testName = testName;
        this.questions = questions;
        this.questionIdSequenceMap = questionIdSequenceMap;
        this.remainingTime = remainingTime;
        this.totalAttemptedQuestions = totalAttemptedQuestions;
        this.totalSkippedQuestions = totalSkippedQuestions;
        this.totalUnAttemptedQuestions = totalUnAttemptedQuestions;
        this.totalReviseLaterQuestions = totalReviseLaterQuestions;
        this.startsOn = startsOn;
        this.answerSheetId = answerSheetId;
    }

    public final String getTestName() {
        // Keys run "a" to "j" in getter order, here "a". When there is no patch or callSuper is
        // set, the field is returned; otherwise the patch's result is cast to the getter's type.
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.testName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final List<QuestionSequence> getQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "b", null);
        // The patch result is cast to the raw List, so its element type is not checked at this
        // point.
        return (patch == null || patch.callSuper()) ? this.questions : (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Map<Long, QuestionSequence> getQuestionIdSequenceMap() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.questionIdSequenceMap : (Map) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getRemainingTime() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "d", null);
        return (patch == null || patch.callSuper()) ? this.remainingTime : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final int getTotalAttemptedQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "e", null);
        // For int getters the patch result goes through Conversions.intValue instead of a cast, so
        // the primitive return type is kept.
        return (patch == null || patch.callSuper()) ? this.totalAttemptedQuestions : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getTotalSkippedQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "f", null);
        return (patch == null || patch.callSuper()) ? this.totalSkippedQuestions : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getTotalUnAttemptedQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "g", null);
        return (patch == null || patch.callSuper()) ? this.totalUnAttemptedQuestions : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getTotalReviseLaterQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "h", null);
        return (patch == null || patch.callSuper()) ? this.totalReviseLaterQuestions : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final Date getStartsOn() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "i", null);
        // The stored Date object itself is returned, so a caller that changes it also changes this
        // object's hash and equality.
        return (patch == null || patch.callSuper()) ? this.startsOn : (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Long getAnswerSheetId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "j", null);
        // Key "j" is the last getter key; the hashCode, toString and equals lookups use their
        // method names instead.
        return (patch == null || patch.callSuper()) ? this.answerSheetId : (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "hashCode", null);
        if (patch != null) {
            // With callSuper the identity hash from Object is returned, not the field-based hash
            // below.
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        String testName = this.testName;
        // Each field's hash (0 for null) is added, and then the total is multiplied by 31. The
        // order is name, list, map, remaining time, the four counts, start date and id, so
        // reordering these steps changes every hash.
        int hash1 = (testName != null ? testName.hashCode() : 0) * 31;
        List<QuestionSequence> questions = this.questions;
        int hash2 = (hash1 + (questions != null ? questions.hashCode() : 0)) * 31;
        Map<Long, QuestionSequence> questionIdSequenceMap = this.questionIdSequenceMap;
        int hash3 = (hash2 + (questionIdSequenceMap != null ? questionIdSequenceMap.hashCode() : 0)) * 31;
        Integer remainingTime = this.remainingTime;
        // Int counters are added directly as their own hash. Example: with every reference field
        // null and all counts 0 except totalReviseLaterQuestions = 1, hash4 is 1 * 31 = 31, hash5
        // is 31 * 31 = 961, and the result is 961.
        int hash4 = (((((((((hash3 + (remainingTime != null ? remainingTime.hashCode() : 0)) * 31) + this.totalAttemptedQuestions) * 31) + this.totalSkippedQuestions) * 31) + this.totalUnAttemptedQuestions) * 31) + this.totalReviseLaterQuestions) * 31;
        Date startsOn = this.startsOn;
        int hash5 = (hash4 + (startsOn != null ? startsOn.hashCode() : 0)) * 31;
        Long answerSheetId = this.answerSheetId;
        return hash5 + (answerSheetId != null ? answerSheetId.hashCode() : 0);
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "toString", null);
        // The unpatched text names all ten fields in constructor order. The list and the map print
        // through their own toString, so many questions give long text.
        return patch == null ? "TestQuestionsData(testName=" + this.testName + ", questions=" + this.questions + ", questionIdSequenceMap=" + this.questionIdSequenceMap + ", remainingTime=" + this.remainingTime + ", totalAttemptedQuestions=" + this.totalAttemptedQuestions + ", totalSkippedQuestions=" + this.totalSkippedQuestions + ", totalUnAttemptedQuestions=" + this.totalUnAttemptedQuestions + ", totalReviseLaterQuestions=" + this.totalReviseLaterQuestions + ", startsOn=" + this.startsOn + ", answerSheetId=" + this.answerSheetId + ")" : patch.callSuper() ? super.toString() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public boolean equals(Object obj) {
        // The lookup passes Object.class as the parameter type, and the patch gets the compared
        // object as its single argument.
        Patch patch = EvdezoCrashReporter.getPatch(TestQuestionsData.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(obj)) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        // The same reference returns true at once; any object that is not a TestQuestionsData,
        // null included, returns false.
        if (this != obj) {
            if (obj instanceof TestQuestionsData) {
                TestQuestionsData testQuestionsData = (TestQuestionsData) obj;
                // Reference fields compare with Intrinsics.areEqual, which treats two nulls as
                // equal and otherwise uses equals, so the list and the map compare by content. The
                // int counters compare with !=, and the first mismatch ends the check with false.
                if (!Intrinsics.areEqual(this.testName, testQuestionsData.testName) || !Intrinsics.areEqual(this.questions, testQuestionsData.questions) || !Intrinsics.areEqual(this.questionIdSequenceMap, testQuestionsData.questionIdSequenceMap) || !Intrinsics.areEqual(this.remainingTime, testQuestionsData.remainingTime) || this.totalAttemptedQuestions != testQuestionsData.totalAttemptedQuestions || this.totalSkippedQuestions != testQuestionsData.totalSkippedQuestions || this.totalUnAttemptedQuestions != testQuestionsData.totalUnAttemptedQuestions || this.totalReviseLaterQuestions != testQuestionsData.totalReviseLaterQuestions || !Intrinsics.areEqual(this.startsOn, testQuestionsData.startsOn) || !Intrinsics.areEqual(this.answerSheetId, testQuestionsData.answerSheetId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
