/*
 * Carries one chapter's result: a list of goals, a list of revise items, goal counts, a completion
 * percentage, an error message, a status code, and the subject and chapter. All nine fields are
 * set only by the constructor, and no method here reassigns them. Each getter first asks
 * EvdezoCrashReporter.getPatch for a patch, using this class, a lookup key and the parameter
 * types. If a patch is found and its callSuper() is false, the method returns the result of that
 * patch's apply call, built around this object, instead of running its own body.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class ChapterDetailsResModel {
    /**
     * The getters return these same list objects, not copies, so changes a caller makes through
     * them show up later in equals, hashCode and toString.
     */
    private ArrayList<GoalItem> arrayGoals;
    private ArrayList<ReviseItem> arrayReviseItems;
    private Integer totalGoals;
    /**
     * percentageCompleted is the only primitive field, so it has no null case, unlike the boxed
     * counts beside it.
     */
    private float percentageCompleted;
    private Integer goalsCompleted;
    /**
     * errorMsg and statusCode have no getter in this class; only equals, hashCode and toString
     * read them.
     */
    private String errorMsg;
    private Integer statusCode;
    private Subject2 subject;
    private Chapter chapter;

    public ChapterDetailsResModel(ArrayList<GoalItem> arrayGoals, ArrayList<ReviseItem> arrayReviseItems, Integer totalGoals, float percentageCompleted, Integer goalsCompleted, String errorMsg, Integer statusCode, Subject2 subject, Chapter chapter) {
        this.arrayGoals = arrayGoals;
        this.arrayReviseItems = arrayReviseItems;
        this.totalGoals = totalGoals;
        this.percentageCompleted = percentageCompleted;
        this.goalsCompleted = goalsCompleted;
        this.errorMsg = errorMsg;
        this.statusCode = statusCode;
        this.subject = subject;
        this.chapter = chapter;
    }

    // Method names are kept short: Evdezo looks up patches by these names.
    public final ArrayList<GoalItem> getGoals() {
        // The lookup uses key "a" and null parameter types. A patch whose callSuper() is true
        // falls through to the field, the same as having no patch. The getters below follow the
        // same pattern with keys "b" to "g".
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "a", null);
        return patch != null && !patch.callSuper() ? (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.arrayGoals;
    }

    public final ArrayList<ReviseItem> getReviseItems() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "b", null);
        return patch != null && !patch.callSuper() ? (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.arrayReviseItems;
    }

    public final Integer getTotalGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "c", null);
        return patch != null && !patch.callSuper() ? (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.totalGoals;
    }

    public final float getPercentageCompleted() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "d", null);
        // apply returns an Object, so Conversions.floatValue turns it into the primitive float;
        // the other getters cast the result instead because they return reference types.
        return patch != null && !patch.callSuper() ? Conversions.floatValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.percentageCompleted;
    }

    public final Integer getGoalsCompleted() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "e", null);
        return patch != null && !patch.callSuper() ? (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.goalsCompleted;
    }

    public final Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "f", null);
        return patch != null && !patch.callSuper() ? (Subject2)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.subject;
    }

    public final Chapter getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "g", null);
        return patch != null && !patch.callSuper() ? (Chapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.chapter;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike in the getters, any patch that is found decides the result here. When callSuper()
        // is true, the method returns Object's identity comparison, not the field-by-field check
        // below.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : (super.equals(other)));
        } else if (this != other) {
            if (other instanceof ChapterDetailsResModel) {
                ChapterDetailsResModel that = (ChapterDetailsResModel)other;
                // Intrinsics.areEqual counts two nulls as equal. The float goes through
                // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches the
                // Float.floatToIntBits used in hashCode.
                if (Intrinsics.areEqual(this.arrayGoals, that.arrayGoals) && Intrinsics.areEqual(this.arrayReviseItems, that.arrayReviseItems) && Intrinsics.areEqual(this.totalGoals, that.totalGoals) && Float.compare(this.percentageCompleted, that.percentageCompleted) == 0 && Intrinsics.areEqual(this.goalsCompleted, that.goalsCompleted) && Intrinsics.areEqual(this.errorMsg, that.errorMsg) && Intrinsics.areEqual(this.statusCode, that.statusCode) && Intrinsics.areEqual(this.subject, that.subject) && Intrinsics.areEqual(this.chapter, that.chapter)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "hashCode", null);
        if (patch != null) {
            // When callSuper() is true, this returns Object's identity hash, which pairs with the
            // identity equality that equals returns in the same case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.hashCode()));
        } else {
            // Folds the fields in declaration order, multiplying by 31 and counting null as 0; int
            // overflow wraps silently. Example: with every reference field null and 0.0f, each
            // step stays 0. With -0.0f, the bits are 0x80000000, which stays unchanged when
            // multiplied by the odd number 31, so the hash comes out as Integer.MIN_VALUE.
            int result = (this.arrayGoals != null ? this.arrayGoals.hashCode() : 0) * 31;
            result = (result + (this.arrayReviseItems != null ? this.arrayReviseItems.hashCode() : 0)) * 31;
            result = ((result + (this.totalGoals != null ? this.totalGoals.hashCode() : 0)) * 31 + Float.floatToIntBits(this.percentageCompleted)) * 31;
            result = (result + (this.goalsCompleted != null ? this.goalsCompleted.hashCode() : 0)) * 31;
            result = (result + (this.errorMsg != null ? this.errorMsg.hashCode() : 0)) * 31;
            result = (result + (this.statusCode != null ? this.statusCode.hashCode() : 0)) * 31;
            result = (result + (this.subject != null ? this.subject.hashCode() : 0)) * 31;
            return result + (this.chapter != null ? this.chapter.hashCode() : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsResModel.class, "toString", null);
        if (patch != null) {
            return (String)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.toString()));
        } else {
            // Prints all nine fields in declaration order, including errorMsg and statusCode.
            // ArrayList prints each element's own toString, so the goals and revise items appear
            // in the GoalItem and ReviseItem formats.
            return (new StringBuilder()).append("ChapterDetailsResModel(arrayGoals=").append(this.arrayGoals).append(", arrayReviseItems=").append(this.arrayReviseItems).append(", totalGoals=").append(this.totalGoals).append(", percentageCompleted=").append(this.percentageCompleted).append(", goalsCompleted=").append(this.goalsCompleted).append(", errorMsg=").append(this.errorMsg).append(", statusCode=").append(this.statusCode).append(", subject=").append(this.subject).append(", chapter=").append(this.chapter).append(")").toString();
        }
    }
}
