/*
 * Reduces a single live-class response to its LiveClassInfoResponseData, so the repository's
 * live-class Single emits only the payload. The shared INSTANCE is given to Single.map. apply
 * casts the incoming value to LiveClassInfoResponse and passes it to mapLiveClassInfo, which reads
 * getResponseData(). Each method returns a runtime patch's result in place of its own body when a
 * patch is found and callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponse;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponseData;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class LiveClassInfoMapper<T, R> implements Function<T, R> {
    public final static LiveClassInfoMapper INSTANCE = new LiveClassInfoMapper<>();

    public final LiveClassInfoResponseData mapLiveClassInfo(LiveClassInfoResponse it) {
        // A remotely delivered Evdezo patch, when active, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoMapper.class, "a", LiveClassInfoResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassInfoResponseData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{it}).toPatchJoinPoint());
        }
        // The check runs only on the unpatched path, where a null response throws before
        // getResponseData() is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Unlike the two channel mappers, which call getData(), this mapper reads the payload
        // through getResponseData().
        return it.getResponseData();
    }

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        return mapLiveClassInfo((LiveClassInfoResponse) o);
    }
}
