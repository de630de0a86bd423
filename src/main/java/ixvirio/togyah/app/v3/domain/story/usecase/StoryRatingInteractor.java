/*
 * Wraps one repository call as a use case. execute casts its argument to a String story id and
 * passes it to fetchRatings, which returns the StoryRepository's loadStoryScreen result as a
 * Single of RatingResponse. Each method first asks the crash reporter for a patch keyed by this
 * class, the name "a" and its parameter type. It returns the patch's result instead when a patch
 * exists and its callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class StoryRatingInteractor implements UseCase {
    private final StoryRepository repo;

    public StoryRatingInteractor(StoryRepository storyRepository) {
        // A null repository is rejected here, so repo is never null afterwards.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storyRepository, "repo");
        this.repo = storyRepository;
    }

    @Override
    public Single execute(Object obj) {
        Patch patchExecute = EvdezoCrashReporter.getPatch(StoryRatingInteractor.class, "a", Object.class);
        // Any argument that is not a String fails the cast with a ClassCastException.
        return patchExecute != null && !patchExecute.callSuper() ? (Single) patchExecute.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchExecute.getClassForPatch()).setMethod(patchExecute.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : fetchRatings((String) obj);
    }

    // Loads the rating data of the story with the given id.
    public Single<RatingResponse> fetchRatings(String str) {
        Patch patchFetchRatings = EvdezoCrashReporter.getPatch(StoryRatingInteractor.class, "a", String.class);
        if (patchFetchRatings != null && !patchFetchRatings.callSuper()) {
            return (Single) patchFetchRatings.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchFetchRatings.getClassForPatch()).setMethod(patchFetchRatings.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "storyId");
        return this.repo.loadStoryScreen(str);
    }
}
