/*
 * Describes one request for questions: subject, klass, chapter and chapterId, a slug, a page,
 * optional filters, a year, a child test id and a RequestType. The primary constructor rejects
 * null for the required strings and requestType. A second constructor takes a bitmask, swaps in
 * defaults for the last four arguments, and delegates to the primary one. Getters return fields
 * directly unless a patch takes over.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Every field is final and assigned once in the constructor, but appliedFilters keeps a reference
 * to whatever list the caller passed. equals, hashCode and toString walk the fields in constructor
 * parameter order, not declaration order. Each method asks EvdezoCrashReporter for a patch first,
 * as in the other models.
 */
@EvdezoInclude
public final class QuestionBankReqModel {
    /**
     * The only reference field that may be null. The primary constructor does not check it, and
     * the mask constructor sets it to null when bit 64 is set.
     */
    private final List<Filter> appliedFilters;
    private final int chapterId;
    /**
     * A long, so hashCode folds its two 32-bit halves together rather than adding it directly.
     */
    private final long childTestId;
    private final String klass;
    private final int page;
    private final String questionBankSlug;
    /**
     * Never null after construction. The primary constructor checks it, and mask bit 512
     * substitutes RequestType.QUESTION_BANK.
     */
    private final RequestType requestType;
    private final String subject;
    private final String chapter;
    private final int year;

    public final String getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "a", null);
        // A patch's Object result is cast to String, so a patch returning another type throws
        // ClassCastException here.
        return (patch == null || patch.callSuper()) ? this.subject : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getKlass() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.klass : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.chapter : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getQuestionBankSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "d", null);
        return (patch == null || patch.callSuper()) ? this.questionBankSlug : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final int getPage() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "e", null);
        // The field is a primitive int, so the patch result is converted through
        // Conversions.intValue rather than cast.
        return (patch == null || patch.callSuper()) ? this.page : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final List<Filter> getAppliedFilters() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "f", null);
        return (patch == null || patch.callSuper()) ? this.appliedFilters : (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final int getYear() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "g", null);
        return (patch == null || patch.callSuper()) ? this.year : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final long getChildTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "h", null);
        // Same as getPage, but converted to long with Conversions.longValue.
        return (patch == null || patch.callSuper()) ? this.childTestId : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final RequestType getRequestType() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "i", null);
        return (patch == null || patch.callSuper()) ? this.requestType : (RequestType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "equals", Object.class);
        // Under a super-calling patch this is identity equality only. Without a patch, chapterId,
        // page, year and childTestId compare with ==, and the rest through the null-safe
        // Intrinsics.areEqual. Two requests that differ only by appliedFilters being null versus
        // an empty list are unequal.
        return patch != null ? Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj))) : this == obj || ((obj instanceof QuestionBankReqModel) && Intrinsics.areEqual((Object) this.subject, (Object) ((QuestionBankReqModel) obj).subject) && Intrinsics.areEqual((Object) this.klass, (Object) ((QuestionBankReqModel) obj).klass) && Intrinsics.areEqual((Object) this.chapter, (Object) ((QuestionBankReqModel) obj).chapter) && this.chapterId == ((QuestionBankReqModel) obj).chapterId && Intrinsics.areEqual((Object) this.questionBankSlug, (Object) ((QuestionBankReqModel) obj).questionBankSlug) && this.page == ((QuestionBankReqModel) obj).page && Intrinsics.areEqual(this.appliedFilters, ((QuestionBankReqModel) obj).appliedFilters) && this.year == ((QuestionBankReqModel) obj).year && this.childTestId == ((QuestionBankReqModel) obj).childTestId && Intrinsics.areEqual(this.requestType, ((QuestionBankReqModel) obj).requestType));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "hashCode", null);
        // Fields are combined with the multiply-by-31 pattern, with 0 for a null appliedFilters.
        // childTestId is reduced by XOR-ing its high and low halves. For example, childTestId =
        // 4294967297 (high half 1, low half 1) XORs to 4294967296, which casts to int 0.
        return patch != null ? Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode())) : ((((((((((((((((((this.subject == null ? 0 : this.subject.hashCode()) * 31) + (this.klass == null ? 0 : this.klass.hashCode())) * 31) + (this.chapter == null ? 0 : this.chapter.hashCode())) * 31) + this.chapterId) * 31) + (this.questionBankSlug == null ? 0 : this.questionBankSlug.hashCode())) * 31) + this.page) * 31) + (this.appliedFilters == null ? 0 : this.appliedFilters.hashCode())) * 31) + this.year) * 31) + (int) (this.childTestId ^ (this.childTestId >>> 32))) * 31) + (this.requestType != null ? this.requestType.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankReqModel.class, "toString", null);
        // Includes chapterId, which no getter exposes, and prints a null appliedFilters as "null".
        return patch != null ? !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString() : "QuestionBankReqModel(subject=" + this.subject + ", klass=" + this.klass + ", chapter=" + this.chapter + ", chapterId=" + this.chapterId + ", questionBankSlug=" + this.questionBankSlug + ", page=" + this.page + ", appliedFilters=" + this.appliedFilters + ", year=" + this.year + ", childTestId=" + this.childTestId + ", requestType=" + this.requestType + ")";
    }

    public QuestionBankReqModel(String subject, String klass, String chapter, int chapterId, String questionBankSlug, int page, List<Filter> appliedFilters, int year, long childTestId, RequestType requestType) {
        // Every reference argument except appliedFilters goes through Intrinsics.checkParameterIsNotNull, with its own
        // name, before any field is assigned. appliedFilters alone is stored exactly as passed,
        // null or not.
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        Intrinsics.checkParameterIsNotNull(klass, "klass");
        Intrinsics.checkParameterIsNotNull(chapter, "chapter");
        Intrinsics.checkParameterIsNotNull(questionBankSlug, "questionBankSlug");
        Intrinsics.checkParameterIsNotNull(requestType, "requestType");
        this.subject = subject;
        this.klass = klass;
        this.chapter = chapter;
        // The four primitives are stored as given with no range check, so zero or negative values
        // are kept.
        this.chapterId = chapterId;
        this.questionBankSlug = questionBankSlug;
        this.page = page;
        this.appliedFilters = appliedFilters;
        this.year = year;
        this.childTestId = childTestId;
        this.requestType = requestType;
    }

    // The mask bits select which trailing arguments fall back to their defaults.
    public QuestionBankReqModel(String subject, String klass, String chapter, int chapterId, String questionBankSlug, int page, List appliedFilters, int year, long childTestId, RequestType requestType, int mask, DefaultConstructorMarker marker) {
        // Bit 64 gives null filters, 128 gives year 0, 256 gives childTestId 0L, and 512 gives
        // QUESTION_BANK. For example, mask 576 (64 + 512) keeps year and childTestId but drops the
        // filters and forces QUESTION_BANK. The first six arguments always pass through, so the
        // null checks still apply to them.
        this(subject, klass, chapter, chapterId, questionBankSlug, page, (mask & 64) != 0 ? null : appliedFilters, (mask & 128) != 0 ? 0 : year, (mask & 256) != 0 ? 0L : childTestId, (mask & 512) != 0 ? RequestType.QUESTION_BANK : requestType);
    }
}
