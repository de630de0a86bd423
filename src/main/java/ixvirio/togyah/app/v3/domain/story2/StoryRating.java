/*
 * Records one rating given to a story: the story id, the chosen rating value, a list of chosen
 * feedback values and a free-text comment. All four fields are final and the constructor rejects
 * null for each, so the stored values cannot be reassigned, though the passed list is kept by
 * reference. Each getter and the equals, hashCode and toString overrides defer to an Evdezo patch
 * found under a fixed key when that patch's callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class StoryRating {
    private final String storyId;
    private final String selectedRatingVal;
    /**
     * Holds the list reference passed to the constructor; equality and hashing follow whatever it
     * contains when they run.
     */
    private final List<String> selectedFeedbackVal;
    private final String feedbackComment;

    // Method names are looked up by Evdezo patches and must stay as they are.
    public final String getStoryId() {
        // Key "a" selects this getter's patch; the following getters use "b", "c" and "d" in
        // order.
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final String getSelectedRatingVal() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedRatingVal;
    }

    @SuppressWarnings("unchecked")
    public final List<String> getSelectedFeedbackVal() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List<String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedFeedbackVal;
    }

    public final String getFeedbackComment() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.feedbackComment;
    }

    /**
     * A null for any parameter makes Intrinsics.checkParameterIsNotNull throw with that
     * parameter's name, so construction fails instead of returning an instance with missing
     * values.
     */
    public StoryRating(final String storyId, final String selectedRatingVal, final List<String> selectedFeedbackVal, final String feedbackComment) {
        // Fields are assigned only after all four Intrinsics.checkParameterIsNotNull calls have returned.
        Intrinsics.checkParameterIsNotNull((Object)storyId, "storyId");
        Intrinsics.checkParameterIsNotNull((Object)selectedRatingVal, "selectedRatingVal");
        Intrinsics.checkParameterIsNotNull((Object)selectedFeedbackVal, "selectedFeedbackVal");
        Intrinsics.checkParameterIsNotNull((Object)feedbackComment, "feedbackComment");
        this.storyId = storyId;
        this.selectedRatingVal = selectedRatingVal;
        this.selectedFeedbackVal = selectedFeedbackVal;
        this.feedbackComment = feedbackComment;
    }

    @Override
    public boolean equals(final Object o) {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
            }
            // With a patch present but callSuper() true, equality is Object identity, so two
            // ratings with identical fields compare unequal.
            return super.equals(o);
        }
        if (this != o) {
            // All four fields must match; selectedFeedbackVal compares in order under the List
            // contract, so ["x", "y"] and ["y", "x"] give false.
            return o instanceof StoryRating && Intrinsics.areEqual((Object)this.storyId, (Object)((StoryRating)o).storyId) && Intrinsics.areEqual((Object)this.selectedRatingVal, (Object)((StoryRating)o).selectedRatingVal) && Intrinsics.areEqual((Object)this.selectedFeedbackVal, (Object)((StoryRating)o).selectedFeedbackVal) && Intrinsics.areEqual((Object)this.feedbackComment, (Object)((StoryRating)o).feedbackComment);
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.hashCode();
        }
        // The null branches below follow the same pattern as the other model classes; a null field
        // would count as 0.
        int commentHash = 0;
        int storyIdHash;
        if (this.storyId != null) {
            storyIdHash = this.storyId.hashCode();
        }
        else {
            storyIdHash = 0;
        }
        int ratingHash;
        if (this.selectedRatingVal != null) {
            ratingHash = this.selectedRatingVal.hashCode();
        }
        else {
            ratingHash = 0;
        }
        int feedbackHash;
        if (this.selectedFeedbackVal != null) {
            feedbackHash = this.selectedFeedbackVal.hashCode();
        }
        else {
            feedbackHash = 0;
        }
        final String feedbackComment = this.feedbackComment;
        if (feedbackComment != null) {
            commentHash = feedbackComment.hashCode();
        }
        // With field hashes 1, 2, 3 and 4 the result is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 1026 *
        // 31 + 4 = 31810; larger inputs wrap in int arithmetic.
        return ((storyIdHash * 31 + ratingHash) * 31 + feedbackHash) * 31 + commentHash;
    }

    @Override
    public String toString() {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryRating.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // selectedFeedbackVal prints through the list's own toString.
        return "StoryRating(storyId=" + this.storyId + ", " + "selectedRatingVal=" + this.selectedRatingVal + ", " + "selectedFeedbackVal=" + this.selectedFeedbackVal + ", " + "feedbackComment=" + this.feedbackComment + ")";
    }
}
