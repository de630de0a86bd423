/*
 * Unwraps the LeaderBoard payload from the leaderboard stats response for
 * ProfileRepository.getLeaderBoard. Single.map passes each item to apply, which casts it to a
 * BaseResponse and calls a; a null-checks the response and returns its data. Both methods look up
 * an Evdezo patch by class, method name and parameter type before running, and defer to it unless
 * it asks for callSuper.
 */
package ixvirio.togyah.app.v3.data.profile.repo;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.response.BaseResponse;

@EvdezoInclude
final class LeaderBoardMapper<T, R> implements Function<T, R> {

    /**
     * One fieldless instance reused for every leaderboard request.
     */
    public static final LeaderBoardMapper INSTANCE = new LeaderBoardMapper<>();

    @Override
    public R apply(Object t) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (R) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{t}).toPatchJoinPoint());
        }
        return (R) a((BaseResponse<LeaderBoard>) t);
    }

    public final LeaderBoard a(BaseResponse<LeaderBoard> it) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardMapper.class, "a", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoard) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The payload object is returned as it is. A null data field becomes an error in the
        // Single, because RxJava's map does not accept null.
        return (it.getData());
    }
}
