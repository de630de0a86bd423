/*
 * Serves live-class and channel data by delegating every request to the Retrofit service in
 * apiServices. The channel list, a single channel and a single live class go through Single.map
 * with the matching mapper singleton, so subscribers get the payload rather than the response
 * wrapper; the other calls return the service stream directly. Every method first asks for a
 * runtime patch using a name plus its parameter types. It returns the patch's result when one is
 * found and callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.repo;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelsData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponseData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainResponse;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassesRepositoryImpl
        implements LiveClassesRepository {

    /**
     * The field is final and set once. The returned Singles and Completable only describe
     * requests, and nothing is sent until a caller subscribes.
     */
    private final LiveClassesApiServices apiServices;

    public LiveClassesRepositoryImpl(LiveClassesApiServices liveClassesApiServices) {
        // A null service throws here, so the methods below can dereference the field without
        // checks.
        Intrinsics.checkParameterIsNotNull(liveClassesApiServices, "apiServices");
        this.apiServices = liveClassesApiServices;
    }

    @Override
    public Single<LiveClassMainResponse> getLiveClasses() {
        // A remotely delivered Evdezo patch, when active, replaces this method's body.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return apiServices.getLiveClassesList();
    }

    @Override
    public Single<Object> setReminder(int liveClassId, boolean active) {
        // The name "a" is also used by getLiveClasses and getChannel; here it is paired with int
        // and boolean.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "a", int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive arguments are boxed into the argument array, in declaration order,
            // before the patch runs.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(liveClassId), new Boolean(active)}).toPatchJoinPoint());
        }
        return apiServices.setReminder(liveClassId, active);
    }

    @Override
    public Single<LiveClassAllChannelsData> getChannels() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null getData() on the response becomes an error from map rather than a null emission.
        return apiServices.getLiveClassChannels().map(ChannelListMapper.INSTANCE);
    }

    @Override
    public Single<LiveClassChannel> getChannel(int channelId) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(channelId)}).toPatchJoinPoint());
        }
        // For example, getChannel(5) fetches api/v5.1/channels/5/ and emits only that response's
        // LiveClassChannel.
        return apiServices.getChannelInfo(channelId).map(ChannelInfoMapper.INSTANCE);
    }

    @Override
    public Single<LiveClassInfoResponseData> getLiveClass(int liveClassId) {
        // The name "b" is shared with getChannels and subscribeToChannel, each with its own
        // parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(liveClassId)}).toPatchJoinPoint());
        }
        // Emits the getResponseData() value of the fetched live class, mapped by
        // LiveClassInfoMapper.
        return apiServices.getLiveClassInfo(liveClassId).map(LiveClassInfoMapper.INSTANCE);
    }

    @Override
    public Completable subscribeToChannel(int channelId,boolean subscribed){
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesRepositoryImpl.class, "b", int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(channelId), new Boolean(subscribed)}).toPatchJoinPoint());
        }
        // Passing true posts subscribed=true to the channel's subscription path, and the
        // Completable is returned unmapped.
        return apiServices.subscribeToChannel(channelId, subscribed);
    }
}
