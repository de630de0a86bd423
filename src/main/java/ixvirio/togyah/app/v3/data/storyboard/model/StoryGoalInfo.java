/*
 * Gson model of the reader's goal progress, whose lock flag StoryBoardMapper reads to decide
 * whether the goal is shown. The mask constructor swaps chosen arguments for defaults, and the
 * no-argument constructor applies every default. When Gson builds this class through that
 * no-argument constructor, keys missing from the JSON keep those defaults. As in the other models,
 * each method checks for a crash-reporter patch before running its own code.
 */
package ixvirio.togyah.app.v3.data.storyboard.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryGoalInfo {

    @com.google.gson.annotations.SerializedName("seen_stories")
    private final Integer seenStories;
    @com.google.gson.annotations.SerializedName("name")
    private final String name;
    @com.google.gson.annotations.SerializedName("practice_score")
    private final Float practiceScore;
    @com.google.gson.annotations.SerializedName("id")
    private final String id;
    @com.google.gson.annotations.SerializedName("n_published_stories")
    private final Integer nPublishedStories;
    /**
     * Default true from the mask constructor. An explicit JSON null still leaves it null, which
     * the mapper also treats as locked.
     */
    @com.google.gson.annotations.SerializedName("is_locked")
    private final Boolean isLocked;

    public final Boolean getIsLocked() {
            // When a patch exists and does not call through, the patched Boolean is returned
            // instead of the field.
            Patch patch = EvdezoCrashReporter.getPatch(StoryGoalInfo.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return isLocked;
        }

    // each set bit of mask replaces the matching argument with its default value
    public StoryGoalInfo(Integer seenStories, String name, Float practiceScore, String id, Integer nPublishedStories, Boolean isLocked, int mask, DefaultConstructorMarker marker) {
            // Bits run 1, 2, 4, 8, 16, 32 in parameter order. For example, mask 32 keeps the first
            // five arguments and sets isLocked to true, while mask 0 keeps all six. The marker
            // argument is never read.
            this(((mask & 1) != 0) ? Integer.valueOf(0) : seenStories,
                    ((mask & 2) != 0) ? "" : name,
                    ((mask & 4) != 0) ? Float.valueOf(0.0f) : practiceScore,
                    ((mask & 8) != 0) ? "" : id,
                    ((mask & 16) != 0) ? Integer.valueOf(0) : nPublishedStories,
                    ((mask & 32) != 0) ? Boolean.valueOf(true) : isLocked);
        }

    /**
     * Assigns every argument as given with no null checks, so nulls passed here stay null.
     */
    public StoryGoalInfo(Integer seenStories, String name, Float practiceScore, String id, Integer nPublishedStories, Boolean isLocked) {
            this.seenStories = seenStories;
            this.name = name;
            this.practiceScore = practiceScore;
            this.id = id;
            this.nPublishedStories = nPublishedStories;
            this.isLocked = isLocked;
        }

    public StoryGoalInfo() {
            // 63 is 1+2+4+8+16+32, so all six fields take defaults: 0, "", 0.0f, "", 0 and true.
            this(null, null, null, null, null, null, 63, null);
        }

    public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryGoalInfo.class, "toString", null);
            if (patch != null){
                // A patch that calls through yields Object's default string, not the field listing
                // below.
                return patch.callSuper() ? super.toString()
                        : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            return "StoryGoalInfo(seenStories=" + this.seenStories + ", name=" + this.name + ", practiceScore=" + this.practiceScore + ", id=" + this.id + ", nPublishedStories=" + this.nPublishedStories + ", isLocked=" + this.isLocked + ")";
        }

    public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(StoryGoalInfo.class, "hashCode", null);
            if (patch != null){
                return patch.callSuper() ? super.hashCode()
                        : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            }
            // Six fields folded with multiplier 31, with null counted as 0. All fields null give
            // 0.
            return (((((this.seenStories !=null ? this.seenStories.hashCode() : 0) * 31 + (this.name !=null ? this.name.hashCode() : 0)) * 31 + (this.practiceScore !=null ? this.practiceScore.hashCode() : 0)) * 31 + (this.id !=null ? this.id.hashCode() : 0)) * 31 + (this.nPublishedStories !=null ? this.nPublishedStories.hashCode() : 0)) * 31 + (this.isLocked!=null ? this.isLocked.hashCode() : 0);
        }

    public boolean equals(Object obj) {
            Patch patch = EvdezoCrashReporter.getPatch(StoryGoalInfo.class, "equals", Object.class);
            if (patch != null){
                return patch.callSuper() ? super.equals(obj)
                        : Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
            }

            if(this != obj){
                if(obj instanceof StoryGoalInfo){
                    StoryGoalInfo that = ((StoryGoalInfo) obj);
                    // practiceScore is compared through Float.equals, so NaN equals NaN while 0.0f
                    // and -0.0f differ.
                    if(Intrinsics.areEqual(seenStories,(that.seenStories)) && Intrinsics.areEqual((Object) name, (Object) that.name) && Intrinsics.areEqual(practiceScore,(that.practiceScore)) && Intrinsics.areEqual((Object) id, (Object) that.id) && Intrinsics.areEqual(nPublishedStories,(that.nPublishedStories)) && Intrinsics.areEqual(isLocked,(that.isLocked)) ) return true;
                    else return false;
                }
                else return false;
            }
            else return true;
        }
}
