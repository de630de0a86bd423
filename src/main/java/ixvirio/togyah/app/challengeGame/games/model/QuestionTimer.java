/*
 * Holds four timer values for a question, mapped to JSON keys through Gson's SerializedName and
 * fixed once constructed. The three getters and the toString, hashCode and equals overrides each
 * start by asking EvdezoCrashReporter for a patch under a string key, and a patch whose
 * callSuper() is false supplies the result in place of the code below it. For the three overrides,
 * a patch whose callSuper() is true switches to Object's identity-based version. The getters
 * ignore such a patch and return the field.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class QuestionTimer {
    /**
     * The first three values are nullable Integers while maxTime is a primitive int, so only
     * maxTime can never be null; hashCode treats a null Integer as hash 0, and equals matches it
     * only with another null.
     */
    @SerializedName("remaining_time")
    private final Integer remainingTime;
    @SerializedName("read_time")
    private final Integer readTime;
    @SerializedName("animation_time")
    private final Integer animationTime;
    @SerializedName("max_time")
    private final int maxTime;

    // Returns remainingTime; Evdezo looks patches up by this method's name.
    public final Integer getRemainingTime() {
        // Looked up under the key "a" with a null parameter type, since the getter takes no
        // arguments; a patch for this getter has to be registered under that same key.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch gets this instance as its target and an empty argument array; its Object
            // result is cast to Integer.
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return remainingTime;
    }

    // Returns animationTime.
    public final Integer b() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return animationTime;
    }

    // Returns maxTime.
    public final int getMaxTime() {
        // Key "c"; because the return type is a primitive, the patch's Object result goes through
        // Conversions.intValue instead of a cast.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return maxTime;
    }

    /**
     * Stores the arguments without checks, so any of the three Integer fields may be null.
     */
    public QuestionTimer(Integer remainingTime, Integer readTime, Integer animationTime, int maxTime) {
        this.remainingTime = remainingTime;
        this.readTime = readTime;
        this.animationTime = animationTime;
        this.maxTime = maxTime;
    }

    // Each bit set in defaultsMask replaces the matching argument with 0.
    public QuestionTimer(Integer remainingTime, Integer readTime, Integer animationTime, int maxTime, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so remainingTime and animationTime become 0 while
        // readTime and maxTime keep the passed values; marker is never read.
        this((defaultsMask & 1) != 0 ? Integer.valueOf(0) : remainingTime, (defaultsMask & 2) != 0 ? Integer.valueOf(0) : readTime, (defaultsMask & 4) != 0 ? Integer.valueOf(0) : animationTime, (defaultsMask & 8) != 0 ? 0 : maxTime);
    }

    public QuestionTimer() {
        // Mask 15 has all four bits set, so the null and 0 arguments are all replaced and every
        // field starts at 0, not null.
        this((Integer)null, (Integer)null, (Integer)null, 0, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            // A patch that is present but calls super makes Object's toString run, so the field
            // listing below is skipped.
            return super.toString();
        }
        return "QuestionTimer(remainingTime=" + this.remainingTime + ", readTime=" + this.readTime + ", animationTime=" + this.animationTime + ", maxTime=" + this.maxTime + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
        } else {
            Integer value = this.remainingTime;
            // Folds the fields in declaration order with multiplier 31, with null counting as 0;
            // e.g. remainingTime 2, readTime and animationTime null and maxTime 5 give
            // ((2*31+0)*31+0)*31+5 = 59587.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.readTime;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.animationTime;
            return ((result + (value != null ? value.hashCode() : 0)) * 31 + this.maxTime);
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionTimer.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof QuestionTimer) {
                QuestionTimer timer = (QuestionTimer)other;
                // Intrinsics.areEqual is null-safe and matches two nulls, which keeps equals
                // consistent with hashCode mapping null to 0.
                if (Intrinsics.areEqual(this.remainingTime, timer.remainingTime) && Intrinsics.areEqual(this.readTime, timer.readTime) && Intrinsics.areEqual(this.animationTime, timer.animationTime) && this.maxTime == timer.maxTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
