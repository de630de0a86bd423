/*
 * Turns the BaseResponse returned by the follow endpoint into its UserProfile payload;
 * ProfileRepository.getUserProfile uses it when follow is true. apply casts the stream item and
 * calls a. Both methods consult the Evdezo crash reporter first and run any patch found in place
 * of their body, unless the patch reports callSuper.
 */
package ixvirio.togyah.app.v3.data.profile.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.response.BaseResponse;

@EvdezoInclude
final class FollowMapper<T, R> implements Function<T, R> {

    /**
     * Stateless shared instance that is handed to Single.map.
     */
    public static final FollowMapper INSTANCE = new FollowMapper<>();

    @Override
    public R apply(Object t) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(FollowMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (R) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{t}).toPatchJoinPoint());
        }
        return (R) a((BaseResponse<UserProfile>) t);
    }

    public final UserProfile a(BaseResponse<UserProfile> it) {
        // A Evdezo patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(FollowMapper.class, "a", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (UserProfile) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The payload is returned without copying. If the data field is null, RxJava's map signals
        // an error instead of emitting, because map rejects null results.
        return (it.getData());
    }
}
