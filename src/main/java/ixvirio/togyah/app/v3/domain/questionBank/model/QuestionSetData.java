/*
 * Holds one page of question-bank data as deserialized by Gson, with each field mapped from the
 * JSON key in its @SerializedName. It covers chapter and subject details, the question list,
 * filters, paging numbers, goals, test details and style counts. The fields are non-final and the
 * class declares no constructor or setter, so their values come from deserialization. Fourteen
 * fields have getters, and each getter, like equals, hashCode and toString, first asks
 * EvdezoCrashReporter for a patch whose result wins when callSuper() is false. Otherwise equals
 * and hashCode both cover all twenty fields, so equal objects hash alike.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionSetData {
    @SerializedName("chapter")
    private Chapter chapter;
    /**
     * pageTitle, subject, tab, activePage and globalStyleCounts have no getter here; they show up
     * only through equals, hashCode and toString.
     */
    @SerializedName("page_title")
    private String pageTitle;
    @SerializedName("subject")
    private Subject2 subject;
    /**
     * start, end, page and questionsPerPage are boxed, so a response missing one of these keys
     * leaves null rather than 0, and callers must check before unboxing.
     */
    @SerializedName("start")
    private Integer start;
    @SerializedName("questions")
    private List<QuestionItem> questions;
    @SerializedName("test_source")
    private String testSource;
    /**
     * Typed as ArrayList rather than List, so Gson builds an ArrayList for filters, and getFilters
     * returns that concrete type.
     */
    @SerializedName("filters")
    private ArrayList<Filter> filters;
    @SerializedName("question_set")
    private QuestionSet questionSet;
    @SerializedName("test_type")
    private String testType;
    @SerializedName("tab")
    private String tab;
    /**
     * Primitive, so a missing has_full_access key leaves false, and it can never be null.
     */
    @SerializedName("has_full_access")
    private boolean hasFullAccess;
    /**
     * nQuestions is a nullable Integer, while nQuestionsGlobal below is a primitive int that stays
     * 0 when n_global_questions is absent. Code reading both must not expect the same null
     * behaviour.
     */
    @SerializedName("n_questions")
    private Integer nQuestions;
    @SerializedName("n_global_questions")
    private int nQuestionsGlobal;
    @SerializedName("end")
    private Integer end;
    @SerializedName("page")
    private Integer page;
    @SerializedName("active_page")
    private String activePage;
    @SerializedName("questions_per_page")
    private Integer questionsPerPage;
    @SerializedName("goals")
    private List<Goal> goals;
    /**
     * test holds a QuestionSet2 from the test key, separate from questionSet, which holds a
     * QuestionSet from question_set.
     */
    @SerializedName("test")
    private QuestionSet2 test;
    @SerializedName("global_style_counts")
    private GlobalStyleCounts globalStyleCounts;

    /**
     * Returns the field as stored, with no default put in for null, so a response lacking chapter
     * gives null.
     */
    public final Chapter getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapter;
    }

    /**
     * When a patch exists but its callSuper() is true, the getter ignores it and returns the
     * field, whereas equals and hashCode in that case fall back to Object's versions.
     */
    public final Integer getStart() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.start;
    }

    /**
     * Hands out the stored list itself, so changes made through it alter this object's equals and
     * hashCode results.
     */
    public final List<QuestionItem> getQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questions;
    }

    public final String getTestSource() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSource;
    }

    public final ArrayList<Filter> getFilters() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.filters;
    }

    /**
     * May return null when question_set is absent from the response.
     */
    public final QuestionSet getQuestionSet() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSet) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionSet;
    }

    public final String getTestType() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testType;
    }

    /**
     * Can return null; unboxing the result straight into an int throws NullPointerException.
     */
    public final Integer getNQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nQuestions;
    }

    /**
     * A patch result goes through Conversions.intValue to give the primitive; without one, the
     * stored int is returned, which is 0 if the key was absent.
     */
    public final int getNQuestionsGlobal() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.nQuestionsGlobal;
    }

    /**
     * end, like start, is a separate nullable value, and no relation between the two is checked
     * here.
     */
    public final Integer getEnd() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.end;
    }

    public final Integer getPage() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.page;
    }

    /**
     * getPage and getQuestionsPerPage return raw values; nothing here checks them against start,
     * end or nQuestions, or guards against zero.
     */
    public final Integer getQuestionsPerPage() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionsPerPage;
    }

    public final List<Goal> getGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.goals;
    }

    /**
     * Returns the QuestionSet2 from the test key, or null when that key is absent.
     */
    public final QuestionSet2 getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSet2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.test;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "hashCode", null);
        if (patch != null) {
            // A patch with callSuper() true gives Object's identity hash, in line with the
            // identity comparison equals then falls back to.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the twenty fields in declaration order, computing result * 31 plus each field's
        // hash and counting null as 0. With every field null, false or 0, each step adds 0, so a
        // fresh instance hashes to 0. The int arithmetic wraps on overflow without throwing, and
        // the field order must stay in step with equals.
        Chapter chapter = this.chapter;
        int result = (chapter != null ? chapter.hashCode() : 0) * 31;
        String pageTitle = this.pageTitle;
        result = (result + (pageTitle != null ? pageTitle.hashCode() : 0)) * 31;
        Subject2 subject = this.subject;
        result = (result + (subject != null ? subject.hashCode() : 0)) * 31;
        Integer start = this.start;
        result = (result + (start != null ? start.hashCode() : 0)) * 31;
        List<QuestionItem> questions = this.questions;
        result = (result + (questions != null ? questions.hashCode() : 0)) * 31;
        String testSource = this.testSource;
        result = (result + (testSource != null ? testSource.hashCode() : 0)) * 31;
        ArrayList<Filter> filters = this.filters;
        result = (result + (filters != null ? filters.hashCode() : 0)) * 31;
        QuestionSet questionSet = this.questionSet;
        result = (result + (questionSet != null ? questionSet.hashCode() : 0)) * 31;
        String testType = this.testType;
        result = (result + (testType != null ? testType.hashCode() : 0)) * 31;
        String tab = this.tab;
        result = (result + (tab != null ? tab.hashCode() : 0)) * 31;
        // hasFullAccess adds 1 for true and 0 for false, not the Boolean hashes 1231 and 1237.
        result = (result + (this.hasFullAccess ? 1 : 0)) * 31;
        Integer nQuestions = this.nQuestions;
        // This line does two steps: nQuestions (0 when null) is added and multiplied by 31, then
        // the primitive nQuestionsGlobal is added directly. For example, with result 10,
        // nQuestions 4 and nQuestionsGlobal 7 this gives ((10 + 4) * 31 + 7) * 31 = 441 * 31 =
        // 13671.
        result = (((result + (nQuestions != null ? nQuestions.hashCode() : 0)) * 31) + this.nQuestionsGlobal) * 31;
        Integer end = this.end;
        result = (result + (end != null ? end.hashCode() : 0)) * 31;
        Integer page = this.page;
        result = (result + (page != null ? page.hashCode() : 0)) * 31;
        String activePage = this.activePage;
        result = (result + (activePage != null ? activePage.hashCode() : 0)) * 31;
        Integer questionsPerPage = this.questionsPerPage;
        result = (result + (questionsPerPage != null ? questionsPerPage.hashCode() : 0)) * 31;
        List<Goal> goals = this.goals;
        result = (result + (goals != null ? goals.hashCode() : 0)) * 31;
        QuestionSet2 test = this.test;
        result = (result + (test != null ? test.hashCode() : 0)) * 31;
        GlobalStyleCounts globalStyleCounts = this.globalStyleCounts;
        return result + (globalStyleCounts != null ? globalStyleCounts.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true sends comparison to Object.equals, which is identity
            // only, so the field checks below are skipped.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof QuestionSetData)) {
            return false;
        }
        QuestionSetData questionSetData = (QuestionSetData) other;
        // Compares the object fields with areEqual, which counts null as equal to null, and
        // compares hasFullAccess and nQuestionsGlobal with ==, stopping at the first mismatch. The
        // questions, filters and goals lists match only element by element in the same order,
        // relying on their element types' equals.
        return Intrinsics.areEqual(this.chapter, questionSetData.chapter) && Intrinsics.areEqual(this.pageTitle, questionSetData.pageTitle) && Intrinsics.areEqual(this.subject, questionSetData.subject) && Intrinsics.areEqual(this.start, questionSetData.start) && Intrinsics.areEqual(this.questions, questionSetData.questions) && Intrinsics.areEqual(this.testSource, questionSetData.testSource) && Intrinsics.areEqual(this.filters, questionSetData.filters) && Intrinsics.areEqual(this.questionSet, questionSetData.questionSet) && Intrinsics.areEqual(this.testType, questionSetData.testType) && Intrinsics.areEqual(this.tab, questionSetData.tab) && this.hasFullAccess == questionSetData.hasFullAccess && Intrinsics.areEqual(this.nQuestions, questionSetData.nQuestions) && this.nQuestionsGlobal == questionSetData.nQuestionsGlobal && Intrinsics.areEqual(this.end, questionSetData.end) && Intrinsics.areEqual(this.page, questionSetData.page) && Intrinsics.areEqual(this.activePage, questionSetData.activePage) && Intrinsics.areEqual(this.questionsPerPage, questionSetData.questionsPerPage) && Intrinsics.areEqual(this.goals, questionSetData.goals) && Intrinsics.areEqual(this.test, questionSetData.test) && Intrinsics.areEqual(this.globalStyleCounts, questionSetData.globalStyleCounts);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that defers to super yields Object's default text rather than the field
            // listing.
            return super.toString();
        }
        // questionsPerPage is printed under the label pageSize, so log output shows that name
        // instead of the field name.
        return "QuestionSetData(chapter=" + this.chapter + ", pageTitle=" + this.pageTitle + ", subject=" + this.subject + ", start=" + this.start + ", questions=" + this.questions + ", testSource=" + this.testSource + ", filters=" + this.filters + ", questionSet=" + this.questionSet + ", testType=" + this.testType + ", tab=" + this.tab + ", hasFullAccess=" + this.hasFullAccess + ", nQuestions=" + this.nQuestions + ", nQuestionsGlobal=" + this.nQuestionsGlobal + ", end=" + this.end + ", page=" + this.page + ", activePage=" + this.activePage + ", pageSize=" + this.questionsPerPage + ", goals=" + this.goals + ", test=" + this.test + ", globalStyleCounts=" + this.globalStyleCounts + ")";
    }
}
