/*
 * Fetches a leaderboard by passing a board type and a string map, packed in a Kotlin Pair, to
 * ProfileRepository.getLeaderBoard. execute casts its untyped argument to that Pair and calls
 * fetchLeaderBoard, which unpacks it. Both methods defer to an EvdezoCrashReporter patch when one
 * is found whose callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.profile.usecase;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.v3.domain.profile.ProfileRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

@EvdezoInclude
public final class LeaderBoardUseCase implements UseCase {

    /**
     * Set once in the constructor, which throws if it is null.
     */
    private final ProfileRepository profileRepo;

    public LeaderBoardUseCase(ProfileRepository profileRepo) {
        Intrinsics.checkParameterIsNotNull(profileRepo, "profileRepo");
        this.profileRepo = profileRepo;
    }

    /**
     * obj must be a Pair, or the cast throws ClassCastException. The generic types are unchecked,
     * so wrong element types show up only when the repository uses them.
     */
    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        return fetchLeaderBoard((Pair<String, ? extends Map<String, String>>) obj);
    }

    public Single<LeaderBoard> fetchLeaderBoard(Pair<String, ? extends Map<String, String>> params) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardUseCase.class, "a", Pair.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Throws on a null Pair. The first and second components are not checked and go to the
        // repository as they are.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return profileRepo.getLeaderBoard(params.getFirst(), params.getSecond());
    }
}
