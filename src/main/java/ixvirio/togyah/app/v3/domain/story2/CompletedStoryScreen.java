/*
 * Models the completed-story card as a TypedItem of CardType.COMPLETED, holding a topic name, an
 * optional next story and a flag read through b(). hasNextStory is the null test on the next-story
 * field. getNextStoryInfo, b, equals, hashCode and toString first look for an EvdezoCrashReporter
 * patch before running their own logic; hasNextStory and the constructor do not.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class CompletedStoryScreen extends TypedItem {
    /**
     * There is no getter for topicName; in this class only equals, hashCode and toString read it.
     */
    private final String topicName;
    private final NextStoryInfo nextStoryInfo;
    private final boolean hideGoal;

    // Method names stay as they are: Evdezo looks patches up by them.
    public final NextStoryInfo getNextStoryInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(CompletedStoryScreen.class, "a", null);
        // With no patch, or a callSuper patch, the stored value is returned, and it may be null.
        if (patch != null && !patch.callSuper()) {
            return (NextStoryInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nextStoryInfo;
    }

    /**
     * Returns hideGoal unless a patch under key "b" supplies the value; Conversions.booleanValue
     * turns the patch's Object result into a boolean.
     */
    public final boolean b() {
        Patch patch = EvdezoCrashReporter.getPatch(CompletedStoryScreen.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.hideGoal;
    }

    /**
     * No patch is looked up here, so the answer always comes from the field, even while a patch
     * changes what getNextStoryInfo returns.
     */
    public final boolean hasNextStory() {
        return this.nextStoryInfo != null;
    }

    public CompletedStoryScreen(String topicName, NextStoryInfo nextStoryInfo, boolean hideGoal) {
        // Every instance gets CardType.COMPLETED; the remaining values false, 0, 4 and null go to
        // TypedItem unchanged.
        super(CardType.COMPLETED, false, 0, 4, null);
        this.topicName = topicName;
        this.nextStoryInfo = nextStoryInfo;
        this.hideGoal = hideGoal;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(CompletedStoryScreen.class, "equals", Object.class);
        // Unlike the other value types here, a callSuper patch does not fall back to
        // Object.equals; control drops into the field comparison below.
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        if (obj != this) {
            {
                if (obj instanceof CompletedStoryScreen) {
                    {
                        CompletedStoryScreen completedStoryScreen = (CompletedStoryScreen) obj;
                        // Only this class's three fields are compared, not any TypedItem state;
                        // the two references use null-safe Intrinsics.areEqual, the flag plain ==.
                        if (!Intrinsics.areEqual(this.topicName, completedStoryScreen.topicName) || !Intrinsics.areEqual(this.nextStoryInfo, completedStoryScreen.nextStoryInfo) || !(this.hideGoal == completedStoryScreen.hideGoal)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CompletedStoryScreen.class, "hashCode", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        String topicName = this.topicName;
        int nextStoryInfoHash = 0;
        int topicNameHash = (topicName != null ? topicName.hashCode() : 0) * 31;
        NextStoryInfo nextStoryInfo = this.nextStoryInfo;
        if (nextStoryInfo != null) {
            {
                nextStoryInfoHash = nextStoryInfo.hashCode();
            }
        }
        // Example: with topicName and nextStoryInfo both null, hideGoal true gives (0*31 + 0)*31 +
        // 1 = 1, and false gives 0.
        int combinedHash = (topicNameHash + nextStoryInfoHash) * 31;
        return combinedHash + (this.hideGoal ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CompletedStoryScreen.class, "toString", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "CompletedStoryScreen(topicName=" + this.topicName + ", nextStoryInfo=" + this.nextStoryInfo + ", hideGoal=" + this.hideGoal + ")";
    }
}
