/*
 * Unwraps the all-channels response into its LiveClassAllChannelsData, so the repository's
 * channel-list Single emits the data directly. Single.map reaches apply through the shared
 * INSTANCE; apply casts the value and hands it to mapChannels, which returns getData(). Each
 * method checks for a runtime patch first, and returns the patch's result when one exists and
 * callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelResponse;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelsData;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ChannelListMapper<T, R> implements Function<T, R> {
    public static final ChannelListMapper INSTANCE = new ChannelListMapper<>();

    public final LiveClassAllChannelsData mapChannels(LiveClassAllChannelResponse response) {
        // A remotely delivered Evdezo patch, when active, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(ChannelListMapper.class, "a", LiveClassAllChannelResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassAllChannelsData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{response}).toPatchJoinPoint());
        }
        // The label passed is "it" rather than the parameter name, so a null-argument error
        // reports that name.
        Intrinsics.checkParameterIsNotNull(response, "it");
        // If getData() returns null, Single.map signals an error instead of emitting null.
        return response.getData();
    }

    @Override
    public Object apply(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ChannelListMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // An input of any other type fails this cast with ClassCastException.
        return mapChannels((LiveClassAllChannelResponse) o);
    }
}
