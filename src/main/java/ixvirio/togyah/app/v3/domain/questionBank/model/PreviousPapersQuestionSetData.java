/*
 * Holds one page of question listing data that Gson decodes from JSON: paging bounds (start, end,
 * page, questions per page), the question and subject lists, filters, a question set, a test
 * object and style counts. Callers read the fields through getters. Filters is the only field with
 * a setter, so it is the only one callers can replace after parsing. Equals, hashCode and toString
 * compare, hash and print all sixteen fields.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills these fields by the keys in SerializedName, so a field can be renamed freely but
 * changing a key string breaks parsing. Every method first asks EvdezoCrashReporter for a patch
 * keyed by this class, the method name and its argument type. The plain body runs only when no
 * patch is returned or the patch calls super.
 */
@EvdezoInclude
public final class PreviousPapersQuestionSetData {
    @SerializedName("page_title")
    private String pageTitle;
    @SerializedName("subjects")
    private List<Subject2> subjects;
    @SerializedName("start")
    private Integer start;
    @SerializedName("questions")
    private List<QuestionItem> questions;
    @SerializedName("test_source")
    private String testSource;
    /**
     * Declared as ArrayList rather than List, so setFilters and getFilters both require the
     * concrete ArrayList type.
     */
    @SerializedName("filters")
    private ArrayList<Filter> filters;
    @SerializedName("question_set")
    private QuestionSet questionSet;
    @SerializedName("test_type")
    private String testType;
    /**
     * Boxed, so a response without n_questions leaves this null, and callers must check for null
     * before unboxing.
     */
    @SerializedName("n_questions")
    private Integer nQuestions;
    /**
     * A primitive int. When n_global_questions is absent or JSON null, Gson leaves the default 0,
     * so 0 here cannot be told apart from a missing value.
     */
    @SerializedName("n_global_questions")
    private int nQuestionsGlobal;
    @SerializedName("end")
    private Integer end;
    @SerializedName("page")
    private Integer page;
    @SerializedName("active_page")
    private String activePage;
    /**
     * Read from the questions_per_page key, not from a key named after the field.
     */
    @SerializedName("questions_per_page")
    private Integer pageSize;
    @SerializedName("test")
    private QuestionSet2 test;
    @SerializedName("global_style_counts")
    private GlobalStyleCounts globalStyleCounts;

    public final List<Subject2> getSubjects() {
        // Key "a" with a null argument type marks the no-argument lookup. The list returned is the
        // field's own reference, so changes a caller makes to it are seen by this object.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.subjects : (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getStart() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.start : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final List<QuestionItem> getQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.questions : (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getTestSource() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "d", null);
        return (patch == null || patch.callSuper()) ? this.testSource : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final void setFilters(ArrayList<Filter> _filters) {
        // Uses the same key "a" as getSubjects, but passes ArrayList.class as the argument type,
        // so the two lookups are told apart by signature.
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "a", ArrayList.class);
        if (patch == null || patch.callSuper()) {
            // The caller's list is stored without copying. getFilters later returns this same
            // reference.
            this.filters = _filters;
        } else {
            // When a patch replaces the body, the field is not assigned here. It changes only if
            // the patch itself assigns it.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{_filters}).toPatchJoinPoint());
        }
    }

    public final ArrayList<Filter> getFilters() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "e", null);
        return (patch == null || patch.callSuper()) ? this.filters : (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final QuestionSet getQuestionSet() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "f", null);
        return (patch == null || patch.callSuper()) ? this.questionSet : (QuestionSet) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getTestType() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "g", null);
        return (patch == null || patch.callSuper()) ? this.testType : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getNQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "h", null);
        return (patch == null || patch.callSuper()) ? this.nQuestions : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final int getNQuestionsGlobal() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "i", null);
        // The field is primitive, so the patch's Object result goes through Conversions.intValue
        // instead of a cast. A patch returning null or a non-number fails at this conversion.
        return (patch == null || patch.callSuper()) ? this.nQuestionsGlobal : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final Integer getEnd() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "j", null);
        return (patch == null || patch.callSuper()) ? this.end : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getPage() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "k", null);
        return (patch == null || patch.callSuper()) ? this.page : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Integer getPageSize() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "l", null);
        return (patch == null || patch.callSuper()) ? this.pageSize : (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final QuestionSet2 getTest() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "m", null);
        return (patch == null || patch.callSuper()) ? this.test : (QuestionSet2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final GlobalStyleCounts getGlobalStyleCounts() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "n", null);
        return (patch == null || patch.callSuper()) ? this.globalStyleCounts : (GlobalStyleCounts) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "equals", Object.class);
        // With a patch that calls super, only Object.equals runs, which is identity, not field
        // comparison. Without a patch, a same-reference check short-circuits, then a class check,
        // then every field in declaration order. Intrinsics.areEqual treats two nulls as equal,
        // lists compare element by element, and nQuestionsGlobal uses ==. A field that is null on
        // one side and an empty list on the other makes the objects unequal.
        return patch != null ? Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj))) : this == obj || ((obj instanceof PreviousPapersQuestionSetData) && Intrinsics.areEqual((Object) this.pageTitle, (Object) ((PreviousPapersQuestionSetData) obj).pageTitle) && Intrinsics.areEqual(this.subjects, ((PreviousPapersQuestionSetData) obj).subjects) && Intrinsics.areEqual(this.start, ((PreviousPapersQuestionSetData) obj).start) && Intrinsics.areEqual(this.questions, ((PreviousPapersQuestionSetData) obj).questions) && Intrinsics.areEqual((Object) this.testSource, (Object) ((PreviousPapersQuestionSetData) obj).testSource) && Intrinsics.areEqual(this.filters, ((PreviousPapersQuestionSetData) obj).filters) && Intrinsics.areEqual(this.questionSet, ((PreviousPapersQuestionSetData) obj).questionSet) && Intrinsics.areEqual((Object) this.testType, (Object) ((PreviousPapersQuestionSetData) obj).testType) && Intrinsics.areEqual(this.nQuestions, ((PreviousPapersQuestionSetData) obj).nQuestions) && this.nQuestionsGlobal == ((PreviousPapersQuestionSetData) obj).nQuestionsGlobal && Intrinsics.areEqual(this.end, ((PreviousPapersQuestionSetData) obj).end) && Intrinsics.areEqual(this.page, ((PreviousPapersQuestionSetData) obj).page) && Intrinsics.areEqual((Object) this.activePage, (Object) ((PreviousPapersQuestionSetData) obj).activePage) && Intrinsics.areEqual(this.pageSize, ((PreviousPapersQuestionSetData) obj).pageSize) && Intrinsics.areEqual(this.test, ((PreviousPapersQuestionSetData) obj).test) && Intrinsics.areEqual(this.globalStyleCounts, ((PreviousPapersQuestionSetData) obj).globalStyleCounts));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "hashCode", null);
        // A patch that calls super falls back to the identity hash, which matches the identity
        // equals chosen under that same patch. Otherwise each field adds its hash, 0 for null, and
        // the running total is multiplied by 31 before the next field. Worked example: all fields
        // null and nQuestionsGlobal = 5 leaves 5 followed by six more multiplications, 5 × 31^6 =
        // 4437518405. That wraps in int arithmetic to 142551109.
        return patch != null ? Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode())) : ((((((((((((((((((((((((((((((this.pageTitle == null ? 0 : this.pageTitle.hashCode()) * 31) + (this.subjects == null ? 0 : this.subjects.hashCode())) * 31) + (this.start == null ? 0 : this.start.hashCode())) * 31) + (this.questions == null ? 0 : this.questions.hashCode())) * 31) + (this.testSource == null ? 0 : this.testSource.hashCode())) * 31) + (this.filters == null ? 0 : this.filters.hashCode())) * 31) + (this.questionSet == null ? 0 : this.questionSet.hashCode())) * 31) + (this.testType == null ? 0 : this.testType.hashCode())) * 31) + (this.nQuestions == null ? 0 : this.nQuestions.hashCode())) * 31) + this.nQuestionsGlobal) * 31) + (this.end == null ? 0 : this.end.hashCode())) * 31) + (this.page == null ? 0 : this.page.hashCode())) * 31) + (this.activePage == null ? 0 : this.activePage.hashCode())) * 31) + (this.pageSize == null ? 0 : this.pageSize.hashCode())) * 31) + (this.test == null ? 0 : this.test.hashCode())) * 31) + (this.globalStyleCounts != null ? this.globalStyleCounts.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PreviousPapersQuestionSetData.class, "toString", null);
        // Null fields print as "null". Lists print through their own toString, so a long questions
        // list makes a long string.
        return patch != null ? !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString() : "PreviousPapersQuestionSetData(pageTitle=" + this.pageTitle + ", subjects=" + this.subjects + ", start=" + this.start + ", questions=" + this.questions + ", testSource=" + this.testSource + ", filters=" + this.filters + ", questionSet=" + this.questionSet + ", testType=" + this.testType + ", nQuestions=" + this.nQuestions + ", nQuestionsGlobal=" + this.nQuestionsGlobal + ", end=" + this.end + ", page=" + this.page + ", activePage=" + this.activePage + ", pageSize=" + this.pageSize + ", test=" + this.test + ", globalStyleCounts=" + this.globalStyleCounts + ")";
    }
}
