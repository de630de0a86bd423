/*
 * Holds one storyboard payload as read by Gson, pairing a story with its goal info, and gives them
 * value semantics for equality, hashing and printing. Each method first checks for a
 * crash-reporter patch and returns the patch's result when one applies.
 */
package ixvirio.togyah.app.v3.data.storyboard.model;

import ixvirio.togyah.app.v3.domain.story2.Story;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryBoardData {

    /**
     * Left null by Gson when the key is absent. StoryBoardMapper dereferences it without a check.
     */
    @com.google.gson.annotations.SerializedName("story")
    private Story story;
    /**
     * May be null, and StoryBoardMapper treats a missing goal as locked.
     */
    @com.google.gson.annotations.SerializedName("goal")
    private ixvirio.togyah.app.v3.data.storyboard.model.StoryGoalInfo goalInfo;

    public final Story getStory() {
            // Key "a" with no parameter types. A patch that does not call through supplies the
            // returned story.
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardData.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (Story) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return story;
        }

    public final ixvirio.togyah.app.v3.data.storyboard.model.StoryGoalInfo getGoalInfo() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardData.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (StoryGoalInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return goalInfo;
        }

    public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardData.class, "toString", null);
            // In the Object methods, a patch that calls through falls back to Object's own
            // implementation, not to the field-based code below.
            if (patch != null){
                return patch.callSuper() ? super.toString()
                        : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            return "StoryBoardData(story=" + this.story + ", goalInfo=" + this.goalInfo + ")";
        }

    public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardData.class, "hashCode", null);
            if (patch != null){
                return patch.callSuper() ? super.hashCode()
                        : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
            // Null fields count as 0. For example, both fields null give 0*31+0 = 0, and only
            // goalInfo with hash 5 gives 5.
            return (this.story != null ? this.story.hashCode() : 0) * 31 + (this.goalInfo !=null ? this.goalInfo.hashCode() : 0);
        }

    public boolean equals(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryBoardData.class, "equals", Object.class);
            if (patch != null){
                return patch.callSuper() ? super.equals(obj)
                        : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
            }

            // Returns true at once for the same instance, false for any other type, and otherwise
            // compares both fields with null-safe equality.
            if(this != obj){
                if(obj instanceof StoryBoardData){
                    StoryBoardData that = ((StoryBoardData) obj);
                    if(Intrinsics.areEqual(story, that.story)&& Intrinsics.areEqual(goalInfo,(that.goalInfo))) return true;
                    else return false;
                }
                else return false;
            }
            else return true;
        }
}
