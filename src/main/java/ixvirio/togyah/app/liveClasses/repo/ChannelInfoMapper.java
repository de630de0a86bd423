/*
 * Unwraps a channel-info response into its LiveClassChannel payload, so a Single from the channel
 * endpoint can emit the channel itself. Single.map calls apply on the shared INSTANCE; apply casts
 * its argument and passes it to mapChannelInfo, which returns getData(). Both methods first look
 * up a runtime patch, and return the patch's result instead when one is found and callSuper() is
 * false.
 */
package ixvirio.togyah.app.liveClasses.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelInfoResponse;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ChannelInfoMapper<T, R> implements Function<T,R> {
    /**
     * It holds no state and is raw-typed, so one instance serves every map call.
     */
    public static final ChannelInfoMapper INSTANCE = new ChannelInfoMapper<>();

    public final LiveClassChannel mapChannelInfo(LiveClassChannelInfoResponse it) {
        // A remotely delivered Evdezo patch, when active, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(ChannelInfoMapper.class, "a", LiveClassChannelInfoResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        // This check runs after the patch check, so a patch receives the argument unchecked; on
        // the normal path a null response throws here.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData();
    }


    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ChannelInfoMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // An input of any other type fails this cast.
        return mapChannelInfo((LiveClassChannelInfoResponse) o);
    }
}
