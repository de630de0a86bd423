/*
 * Maps the server's StoryReactionResponse to a ReactionResultCode on the success path of
 * StoryRepositoryImpl.loadStoryDetail, while ReactionErrorMapper handles the error path. apply
 * casts the stream value and delegates to a, and both consult their own Patch before running.
 */
package ixvirio.togyah.app.v3.data.story.repository;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.story2.ReactionResultCode;
import ixvirio.togyah.app.v3.domain.story2.StoryReactionResponse;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ReactionResultMapper<T, R> implements Function<T, R> {
    public static final ReactionResultMapper INSTANCE = new ReactionResultMapper();

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ReactionResultMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Throws ClassCastException for a value that is not a StoryReactionResponse; in
        // loadStoryDetail that error is then turned into FAILURE by onErrorReturn.
        return a((StoryReactionResponse) o);
    }

    public final ReactionResultCode a(StoryReactionResponse storyReactionResponse) {
        Patch patch = EvdezoCrashReporter.getPatch(ReactionResultMapper.class, "a", StoryReactionResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (ReactionResultCode) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyReactionResponse}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(storyReactionResponse, "it");
        // Only a status code of exactly 200 maps to SUCCESS; 201, 204 or any other value maps to
        // FAILURE, which is emitted as an ordinary value rather than an error.
        return storyReactionResponse.getStatusCode() == 200 ? ReactionResultCode.SUCCESS : ReactionResultCode.FAILURE;
    }
}
