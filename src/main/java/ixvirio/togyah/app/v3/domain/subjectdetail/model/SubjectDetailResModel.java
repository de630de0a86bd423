/*
 * Carries one subject-detail result: a chapter list, the subject's slug, name, chapter count and
 * id, and an error flag with an optional message. Fields are written only by the constructor and
 * read through getters, each guarded by a patch lookup in EvdezoCrashReporter under a one-letter
 * key from "a" to "f". subjectSlug has no getter but still counts in equals, hashCode and
 * toString. With no patch, the plain bodies run. A patch that defers to super keeps a getter's
 * plain body but sends equals, hashCode and toString to Object's identity-based versions.
 */
package ixvirio.togyah.app.v3.domain.subjectdetail.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

import java.util.List;

@EvdezoInclude
public final class SubjectDetailResModel {

    /**
     * May be null, since the constructor does not check it. equals and hashCode both allow for
     * that.
     */
    private List<ChapterItem> chaptersList;

    private String subjectSlug;

    private String subjectName;

    /**
     * Stored as passed and not derived from chaptersList.size(). Nothing here keeps the two in
     * step, so they can disagree.
     */
    private int chapterCount;

    private int subjectId;

    /**
     * May be null. Nothing ties it to error, so a model can have error false with a message, or
     * error true without one.
     */
    private String errorMessage;

    private boolean error;

    /**
     * Only subjectSlug and subjectName go through Intrinsics.checkParameterIsNotNull. chaptersList and errorMessage are stored as
     * given. The list reference is kept, not copied, so later changes through the caller's list
     * show up here.
     */
    public SubjectDetailResModel( List<ChapterItem> chaptersList,  String subjectSlug,  String subjectName, int chapterCount, int subjectId, String errorMessage, boolean error) {

        Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        Intrinsics.checkParameterIsNotNull(subjectName, "subjectName");
        this.chaptersList = chaptersList;
        this.subjectSlug = subjectSlug;
        this.subjectName = subjectName;
        this.chapterCount = chapterCount;
        this.subjectId = subjectId;
        this.errorMessage = errorMessage;
        this.error = error;
    }

    /**
     * Hands out the stored list itself, so a caller that changes it also changes this model's
     * equals and hashCode results.
     */
    public final List<ChapterItem> getChaptersList() {
        // A Evdezo patch registered for this method, unless it defers to super, replaces its body.
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.chaptersList;
        } else {
            return (List<ChapterItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    public final String getSubjectName() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectName;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    public final int getChapterCount() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.chapterCount;
        } else {
            // Conversions.intValue turns the patch's boxed Object result into an int.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
    }

    public final int getSubjectId() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectId;
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
    }

    /**
     * Can return null, because the constructor stores errorMessage unchecked.
     */
    public final String getErrorMessage() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.errorMessage;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    public final boolean isError() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return this.error;
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
    }

    @Override public boolean equals(Object other) {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "equals", Object.class);
        if (patch == null) {
            // Identical references are equal without comparing any field.
            if (this != other) {
                // null and other types fail instanceof and fall through to the false return below.
                if (other instanceof SubjectDetailResModel) {
                    SubjectDetailResModel subjectDetailResModel = (SubjectDetailResModel) other;
                    // All seven fields must match. The lists compare through their own equals,
                    // which for standard List implementations means equal elements in the same
                    // order, so the result depends on ChapterItem's equals. The ints and the
                    // boolean compare with ==.
                    if( Intrinsics.areEqual(this.chaptersList, subjectDetailResModel.chaptersList) && Intrinsics.areEqual((Object) this.subjectSlug, (Object) subjectDetailResModel.subjectSlug) && Intrinsics.areEqual((Object) this.subjectName, (Object) subjectDetailResModel.subjectName) && (this.chapterCount == subjectDetailResModel.chapterCount) && (this.subjectId == subjectDetailResModel.subjectId) && Intrinsics.areEqual((Object) this.errorMessage, (Object) subjectDetailResModel.errorMessage) && (this.error == subjectDetailResModel.error)) {
                        return true;
                    }
                }
                return false;
            } else
                return true;
        } else if (patch.callSuper()) {
            // Object.equals compares references only, so the field values play no part on this
            // path.
            return super.equals(other);
        } else {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }
    }

    @Override public int hashCode() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "hashCode", null);
        if (patch == null) {
            int result;
            // Example: take a null list (0), slug hash 1, name hash 2, chapterCount 3, subjectId
            // 4, a null message (0) and error true (1). The running result then goes 0, 1, 33,
            // 1026, 31810, 986110 and ends at 30569411.
            result = (chaptersList != null ? chaptersList.hashCode() : 0);
            // The constructor's checks keep subjectSlug and subjectName non-null, so their 0
            // branches are not taken for a constructed instance.
            result = (result * 31) + (subjectSlug != null ? subjectSlug.hashCode() : 0);
            result = (result * 31) + (subjectName != null ? subjectName.hashCode() : 0);
            result = (result * 31) + this.chapterCount;
            result = (result * 31) + this.subjectId;
            result = (result * 31) + (errorMessage != null ? errorMessage.hashCode() : 0);
            // The boolean adds 1 for true and 0 for false.
            result = (result * 31) + ((error) ? 1 : 0);
            return result;
        } else if (patch.callSuper()) {
            // Identity-based, matching the reference check that super.equals makes.
            return super.hashCode();
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
    }

    @Override public String toString() {
        io.evdezo.pebbletracesdk.codepatch.patch.Patch patch =
                EvdezoCrashReporter.getPatch(SubjectDetailResModel.class, "toString", null);
        if (patch == null) {
            // The error flag is labelled isError here, not error. The list prints through its own
            // toString.
            return "SubjectDetailResModel(chaptersList=" + chaptersList + ", subjectSlug=" + subjectSlug + ", subjectName=" + subjectName + ", chapterCount=" + chapterCount + ", subjectId=" + subjectId + ", errorMessage=" + errorMessage + ", isError=" + error + ")";
        } else if (patch.callSuper()) {
            // Object.toString gives the class name and a hash code, none of the fields.
            return super.toString();
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }
}
