/*
 * Holds a deserialized response made of a lock flag and a map from Long keys to Info entries. Gson
 * fills both fields from the is_locked and question_info JSON keys. Each public method first asks
 * EvdezoCrashReporter for a patch for this class; when one comes back with callSuper() false, the
 * patch's apply result is returned in place of the normal body. Otherwise getQuestionInfo returns
 * the map, and equals, hashCode and toString work over both fields.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionInfoData {
    /**
     * Boxed, so a response without is_locked leaves null here; nothing in this class assigns it,
     * so its value comes only from deserialization.
     */
    @SerializedName("is_locked")
    private Boolean isLocked;
    @SerializedName("question_info")
    private HashMap<Long, Info> questionInfo;

    /**
     * Returns the stored map itself, so a caller that changes it also changes what equals and
     * hashCode see on this object.
     */
    public final HashMap<Long, Info> getQuestionInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoData.class, "a", null);
        // When a patch exists but its callSuper() is true, the getter ignores the patch and falls
        // through to the field.
        if (patch != null && !patch.callSuper()) {
            return (HashMap) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionInfo;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoData.class, "equals", Object.class);
        // A patch whose callSuper() is true sends comparison to Object.equals, which is identity
        // only, so two instances with equal fields then compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionInfoData) {
                QuestionInfoData that = (QuestionInfoData) other;
                // areEqual counts two nulls as equal, so two objects that both lack is_locked and
                // question_info are equal.
                if (Intrinsics.areEqual(isLocked, that.isLocked) && Intrinsics.areEqual(questionInfo, that.questionInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Boolean isLocked = this.isLocked;
        // Null fields count as 0, in line with the null handling in equals; for example, isLocked
        // TRUE (hash 1231) with a null map gives 1231 * 31 + 0 = 38161.
        int result = (isLocked != null ? isLocked.hashCode() : 0) * 31;
        HashMap<Long, Info> questionInfo = this.questionInfo;
        return result + (questionInfo != null ? questionInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that defers to super yields Object's class-name-and-hash text instead of the
            // field listing.
            return super.toString();
        }
        return "QuestionInfoData(isLocked=" + isLocked + ", questionInfo=" + questionInfo + ")";
    }
}
