/*
 * Holds one recorded answer attempt as an immutable value of eight fields, with accessors and
 * value-based equals, hashCode and toString. Before it does its own work, every accessor and every
 * Object method asks EvdezoCrashReporter.getPatch for a patch registered under a key for that
 * method. If a patch exists and callSuper() is false, the patch's result is returned instead,
 * after conversion or a cast to the declared type. Without a patch, the field value or the locally
 * computed result is used. Instances share no mutable state, so no call order is needed.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * An offline answer attempt. Each accessor and Object method first defers to a Evdezo hot patch
 * registered under its name, if there is one.
 */
@EvdezoInclude
public final class OfflineAttempt {

    /**
     * Shared empty holder, built once when the class loads, through the marker constructor with a
     * null argument.
     */
    public static final Companion Companion = new Companion(null);

    private final long id;
    /**
     * Never null: the constructor rejects null here, and getStatus returns this field.
     */
    private final String action;
    private final boolean markedForReview;
    /**
     * Never null: the constructor rejects null here, and getAnsweredAt returns this field.
     */
    private final String actionGroup;
    /**
     * May be null, because the constructor does not check it; equals, hashCode and toString all
     * accept null.
     */
    private final String answer;
    private final long sectionQuestionId;
    /**
     * Boxed, so it can be null; a null choice adds 0 to hashCode and equals only another null.
     */
    private final Long choiceId;
    private final int timeTaken;

    /**
     * Has no state or members beyond its constructors.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and the call only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final long getId() {
        // The lookup key is the string "a" with no parameter types, and the lookup runs on every
        // call, not once per instance.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "a", (Class[]) null);
        // The stored id is returned when no patch is registered or when the patch asks to call
        // through. Otherwise the patch's Object result is unboxed to a long.
        return (patch == null || patch.callSuper()) ? this.id : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Returns the action field, or a patch result keyed "b" cast to String.
     */
    public final String getStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "b", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.action : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final boolean isMarkedForReview() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "c", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.markedForReview : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Returns the actionGroup field, or a patch result keyed "d".
     */
    public final String getAnsweredAt() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "d", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.actionGroup : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "e", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.answer : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the sectionQuestionId field, or a patch result keyed "f" unboxed to long.
     */
    public final long getSequenceId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "f", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.sectionQuestionId : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Can return null without a patch; a patch result keyed "g" is cast to Long.
     */
    public final Long getChoiceId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "g", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.choiceId : (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the timeTaken field, or a patch result keyed "h" unboxed to int.
     */
    public final int getTimeSpent() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "h", (Class[]) null);
        return (patch == null || patch.callSuper()) ? this.timeTaken : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public OfflineAttempt(long id, String action, boolean markedForReview, String actionGroup, String answer, long sectionQuestionId, Long choiceId, int timeTaken) {
        // Both checks run before any field is assigned, so a null action or actionGroup throws
        // before an instance can exist.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(actionGroup, "actionGroup");
        this.id = id;
        this.action = action;
        this.markedForReview = markedForReview;
        this.actionGroup = actionGroup;
        this.answer = answer;
        this.sectionQuestionId = sectionQuestionId;
        this.choiceId = choiceId;
        this.timeTaken = timeTaken;
    }

    @Override
    public boolean equals(Object obj) {
        boolean sameMarkedForReview = true;
        // The key carries Object.class as its parameter type, and the patch receives obj as its
        // one argument.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "equals", Object.class);
        if (patch != null) {
            // When a patch exists but calls through, the result comes from Object.equals, which is
            // reference identity, not the field comparison below.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineAttempt)) {
            return false;
        }
        OfflineAttempt offlineAttempt = (OfflineAttempt) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. Strings
        // use Intrinsics.areEqual, which treats two nulls as equal.
        if (!(this.id == offlineAttempt.id && Intrinsics.areEqual((Object) this.action, (Object) offlineAttempt.action))) {
            return false;
        }
        if (this.markedForReview != offlineAttempt.markedForReview) {
            sameMarkedForReview = false;
        }
        // Reached only when id and action match. The flag folds the review-mark test into this
        // chain, so a differing mark returns false here.
        if (sameMarkedForReview && Intrinsics.areEqual((Object) this.actionGroup, (Object) offlineAttempt.actionGroup) && Intrinsics.areEqual((Object) this.answer, (Object) offlineAttempt.answer)) {
            if (!(this.sectionQuestionId == offlineAttempt.sectionQuestionId) || !Intrinsics.areEqual(this.choiceId, offlineAttempt.choiceId)) {
                return false;
            }
            // For example, two attempts that differ only in timeTaken, 12 against 13, reach this
            // line and return false.
            if (this.timeTaken == offlineAttempt.timeTaken) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "hashCode", (Class[]) null);
        int choiceIdHash = 0;
        if (patch != null) {
            // A calling-through patch yields Object.hashCode, an identity hash that agrees with
            // the identity-based equals chosen in the same case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        long id = this.id;
        // A long is folded to an int by XOR with its top 32 bits. For id = 0x100000002, id ^ (id
        // >>> 32) is 0x100000003, and the cast keeps 3. The running total is multiplied by 31
        // before each next field is added.
        int actionHash = ((((int) (id ^ (id >>> 32))) * 31) + (this.action != null ? this.action.hashCode() : 0)) * 31;
        boolean markedForReview = this.markedForReview;
        int markedForReviewHash = (actionHash + (markedForReview ? 1 : 0)) * 31;
        String actionGroup = this.actionGroup;
        int actionGroupHash = (markedForReviewHash + (actionGroup != null ? actionGroup.hashCode() : 0)) * 31;
        String answer = this.answer;
        int answerHash = (actionGroupHash + (answer != null ? answer.hashCode() : 0)) * 31;
        long sectionQuestionId = this.sectionQuestionId;
        // sectionQuestionId is folded the same way as id, so fields equal in equals give equal
        // hashes here.
        int sectionQuestionIdHash = (answerHash + ((int) (sectionQuestionId ^ (sectionQuestionId >>> 32)))) * 31;
        Long choiceId = this.choiceId;
        if (choiceId != null) {
            choiceIdHash = choiceId.hashCode();
        }
        // timeTaken is added last without a further multiply, and int overflow simply wraps.
        return ((sectionQuestionIdHash + choiceIdHash) * 31) + this.timeTaken;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineAttempt.class, "toString", (Class[]) null);
        // A null patch or a non-calling-through patch leads to the inner test. A patch's own
        // string is returned when one exists, and the built text when none does. Only a
        // calling-through patch leads to Object.toString.
        return (patch == null || !patch.callSuper()) ? patch != null ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "OfflineAttempt(id=" + this.id + ", action=" + this.action + ", isMarkedForReview=" + this.markedForReview + ", actionGroup=" + this.actionGroup + ", answer=" + this.answer + ", sectionQuestionId=" + this.sectionQuestionId + ", choiceId=" + this.choiceId + ", timeTaken=" + this.timeTaken + ")" : (String) super.toString();
    }
}
