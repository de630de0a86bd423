/*
 * Wraps a single repository call as a use case. execute casts its argument to a Chapter and hands
 * it to fetchRatings, which returns the repository's getReviseStories result as a Single of
 * ChapterStoriesResponse. Both methods first ask the crash reporter for a patch keyed by this
 * class, the name "a" and their parameter type. When a patch is found and its callSuper is false,
 * the patch's result replaces the method body.
 */
package ixvirio.togyah.app.v3.domain.story.usecase;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class ApiStoryRatingInteractor implements UseCase {
    private final AppRepository apiRepo;

    public ApiStoryRatingInteractor(AppRepository coreRepoProvider) {
        // Rejects a null repository at construction, so the final apiRepo is never null once the
        // object exists.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(coreRepoProvider, "apiRepo");
        this.apiRepo = coreRepoProvider;
    }

    @Override
    public Single execute(Object obj) {
        Patch patchExecute = EvdezoCrashReporter.getPatch(ApiStoryRatingInteractor.class, "a", Object.class);
        // Any argument that is not a Chapter fails the cast with a ClassCastException before the
        // repository is reached.
        return patchExecute != null && !patchExecute.callSuper() ? (Single) patchExecute.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchExecute.getClassForPatch()).setMethod(patchExecute.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : fetchRatings((Chapter) obj);
    }

    // Loads the stories of the given chapter from the api repository.
    public Single<ChapterStoriesResponse> fetchRatings(Chapter chapter) {
        Patch patchFetchRatings = EvdezoCrashReporter.getPatch(ApiStoryRatingInteractor.class, "a", Chapter.class);
        if (patchFetchRatings != null && !patchFetchRatings.callSuper()) {
            return (Single) patchFetchRatings.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchFetchRatings.getClassForPatch()).setMethod(patchFetchRatings.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter}).toPatchJoinPoint());
        }
        // The null check runs only on the unpatched path, after the patch lookup.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapter, "params");
        return this.apiRepo.getReviseStories(chapter);
    }
}
