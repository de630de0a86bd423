/*
 * Fetches story rating info, loads story board lists and posts story reactions by calling
 * StoryBoardApiService and reshaping its Singles. Rating requests are returned straight from the
 * service. Story lists are unwrapped to StoryBoardData by one of three mapper singletons, chosen
 * by the request. Reaction posts are reduced to a ReactionResultCode, and their failures arrive as
 * a value rather than an error. The only state is the service passed to the constructor.
 */
package ixvirio.togyah.app.v3.data.story.repository;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;
import ixvirio.togyah.app.v3.data.storyboard.model.StoryBoardData;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import ixvirio.togyah.app.v3.domain.story2.GetStoryRequest;
import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.StoryReaction;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

/**
 * Story repository backed by StoryBoardApiService. Each public method first asks
 * EvdezoCrashReporter for a Patch. If one exists and callSuper() is false, the method returns the
 * patch's result and skips its own body.
 */
@EvdezoInclude
public final class StoryRepositoryImpl implements StoryRepository {
    private final StoryBoardApiService apiService;

    public StoryRepositoryImpl(StoryBoardApiService storyBoardApiService) {
        // A null service is rejected here, so every later call can use apiService without a check.
        Intrinsics.checkParameterIsNotNull(storyBoardApiService, "apiService");
        apiService = storyBoardApiService;
    }

    @Override
    public Single<RatingResponse> loadStoryScreen(String storyId) {
        // Patches are keyed by the name "a" plus parameter types, so the four methods differ only
        // by their parameter lists: this one is (String), and the two-argument variant is (String,
        // HashMap).
        Patch patch = EvdezoCrashReporter.getPatch(StoryRepositoryImpl.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(storyId, "storyId");
        // The service Single is returned unchanged, so its errors reach the caller as errors.
        return this.apiService.getRatingInfo(storyId);
    }

    @Override
    public Single<StoryBoardData> loadStoryList(GetStoryRequest getStoryRequest) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRepositoryImpl.class, "a", GetStoryRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{getStoryRequest}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(getStoryRequest, "request");
        // Encrypted ids take precedence: when isIdEncrypted is true, the goal id is ignored.
        if (getStoryRequest.isIdEncrypted()) {
            // The mask 2 tells the Kotlin default-argument helper to use the declared default for
            // the second parameter rather than the null passed in.
            Single sharedStories = StoryBoardApiService.DefaultImpls.getSharedStoryInfo$default(this.apiService, getStoryRequest.getStoryId(), null, 2, null).map(SharedStoriesMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(sharedStories, "apiService.getSharedStor…         .map { it.data }");
            return sharedStories;
        }
        boolean goalIdEmpty;
        // Null and zero-length goal ids are treated alike: either selects the one-argument
        // getStoriesInfo with StoriesMapper, while a goal id such as "7" selects the two-argument
        // call with FilteredStoriesMapper.
        CharSequence goalId = (CharSequence) getStoryRequest.getGoalId();
        if (!(goalId == null || goalId.length() == 0)) {
            goalIdEmpty = false;
        } else {
            goalIdEmpty = true;
        }
        Single stories;
        if (goalIdEmpty) {
            stories = this.apiService.getStoriesInfo(getStoryRequest.getStoryId()).map(StoriesMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(stories, "apiService.getStoriesInf…         .map { it.data }");
        } else {
            stories = this.apiService.getStoriesInfo(getStoryRequest.getStoryId(), getStoryRequest.getGoalId()).map(FilteredStoriesMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(stories, "apiService.getStoriesInf…         .map { it.data }");
        }
        return stories;
    }

    @Override
    public Single<ReactionResultCode> loadStoryDetail(StoryReaction storyReaction) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRepositoryImpl.class, "a", StoryReaction.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyReaction}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(storyReaction, "storyReaction");
        // The parameters are built from the whole reaction and passed to postStoryReaction as its
        // HashMap argument.
        StoryReactionParams params = new StoryReactionParams(storyReaction);
        // A null card id is sent as an empty string rather than failing.
        String cardId = storyReaction.getCardId();
        // onErrorReturn sits after map, so both a failed request and a ClassCastException inside
        // ReactionResultMapper end as FAILURE; the returned Single does not signal an error from
        // these steps.
        Single result = this.apiService.postStoryReaction(cardId == null ? "" : cardId, (HashMap) params).map(ReactionResultMapper.INSTANCE).onErrorReturn(ReactionErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "apiService.postStoryReac…ubmissionResult.FAILURE }");
        return result;
    }

    @Override
    public Single<RatingResponse> loadStoryScreenWithParams(String storyId, HashMap<String, String> paramMap) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryRepositoryImpl.class, "a", String.class, HashMap.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId, paramMap}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(storyId, "storyId");
        // Both arguments must be non-null; the same map is handed to postRatingInfo.
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        return this.apiService.postRatingInfo(storyId, paramMap);
    }
}
