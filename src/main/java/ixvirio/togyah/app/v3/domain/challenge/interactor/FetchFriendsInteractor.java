/*
 * Loads the friends who attempted the given challenges and returns only the payload of the
 * response. execute casts its generic input to FriendsWhoAttemptedRequestInput and calls a. a asks
 * the repository through loadFriendsWhoAttempted and maps each ChallengeDetails through
 * FriendsMapper.INSTANCE to its data. Both methods first look up a Patch from EvdezoCrashReporter
 * and return that Patch's result when one exists and its callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.challenge.interactor;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import ixvirio.togyah.app.v3.data.dashboard.live.ChallengeDetails;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import ixvirio.togyah.app.v3.domain.challenge.FriendsWhoAttemptedRequestInput;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Use case definition for fetching the list of attempted friends
 * of a challenge using the [ChallengeRepository] aggregate.
 */
@EvdezoInclude
public final class FetchFriendsInteractor implements UseCase {

    /**
     * Assigned once, after the constructor's null check, and shared by every request this instance
     * handles.
     */
    private final ChallengeRepository repository;

    public FetchFriendsInteractor(ChallengeRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        repository = repo;
    }

    @Override
    public Single execute(Object input) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchFriendsInteractor.class, "a", Object.class);
        if (patch == null || patch.callSuper()) {
            // Throws ClassCastException when input is not a FriendsWhoAttemptedRequestInput.
            return a((FriendsWhoAttemptedRequestInput) input);
        } else {
            Object value = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{input})
                    .toPatchJoinPoint());
            return (Single) value;
        }
    }

    /**
     *
     * @param params pass relevant input params
     * @return the data of the friends-attempted response
     */
    public Single<ChallengeDetails.ChallengeStatusResponse> a(FriendsWhoAttemptedRequestInput params) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchFriendsInteractor.class, "a", FriendsWhoAttemptedRequestInput.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint());
        }
        // Runs only on the normal path, so a Patch that takes over receives params even when it is
        // null.
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The school filter goes to the repository as an int flag, 1 for true and 0 for false. For
        // example, challenge ids L with isFilterBySchool() true calls loadFriendsWhoAttempted(L,
        // 1). The mapper then strips each response down to its data.
        Single<ChallengeDetails.ChallengeStatusResponse> map =
                repository.loadFriendsWhoAttempted(params.getChallengeIds(),
                        params.isFilterBySchool() ? 1 : 0)
                        .map(FriendsMapper.INSTANCE);
        // Throws if the mapped Single is null; the string is only the label used in that error.
        Intrinsics.checkExpressionValueIsNotNull(map, "repo.fetchFriendsAttempt\u2026"
                + "         .map { it.data }");
        return map;
    }
}
