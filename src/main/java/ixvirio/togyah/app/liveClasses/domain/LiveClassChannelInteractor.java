/*
 * Use case that loads one live-class channel from the repository by integer id and turns it into
 * LiveClassChannelDetails. The generic execute(Object) unboxes its argument as a Number and calls
 * loadChannel. loadChannel maps the repository's Single through an anonymous Function, which
 * reaches the mapper through a() and always asks for headers. Every method, including those of the
 * inner Function, can be replaced at run time by an EvdezoCrashReporter Patch when one is
 * registered and callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class LiveClassChannelInteractor implements UseCase {
    private final LiveClassesRepository repo;
    private final LiveClassChannelMapper mapper;

    public LiveClassChannelInteractor(LiveClassesRepository repo, LiveClassChannelMapper mapper) {
        // Both dependencies are checked for null here, so a null repo or mapper fails at
        // construction rather than later inside a stream.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.repo = repo;
        this.mapper = mapper;
    }

    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // The argument must be a Number. A non-Number throws ClassCastException and null throws
        // NullPointerException, both before any repository call. A Long is narrowed by intValue,
        // so 4294967297L becomes channel 1.
        return loadChannel(((Number) obj).intValue());
    }

    /**
     * Gives the inner Function access to the mapper. Its patch key ("a", no types) differs from
     * execute's ("a", Object) and loadChannel's ("a", int) only by parameter types.
     */
    public final LiveClassChannelMapper a() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractor.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.mapper;
    }

    public Single<LiveClassChannelDetails> loadChannel(int channelId) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractor.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(channelId)}).toPatchJoinPoint());
        }
        // Maps the loaded channel to its details, with section headers
        Single map = this.repo.getChannel(channelId).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                // Inside the anonymous class, getClass() returns the anonymous class itself. Its
                // patches are therefore keyed separately from the outer interactor's.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                }
                return a((LiveClassChannel) obj);
            }

            public final LiveClassChannelDetails a(LiveClassChannel channel) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassChannel.class);
                if (patch != null && !patch.callSuper()) {
                    return (LiveClassChannelDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channel}).toPatchJoinPoint());
                }
                // The channel emitted by the repository must be non-null. A null channel throws
                // here, and the map operator turns that into an error signal on the Single.
                Intrinsics.checkParameterIsNotNull(channel, "it");
                return LiveClassChannelInteractor.this.a().mapChannel(channel, true);
            }
        });
        // repo.getChannel is called as soon as loadChannel runs. The mapping to details runs only
        // when the returned Single emits after a subscriber arrives.
        Intrinsics.checkExpressionValueIsNotNull(map, "repo.getLiveClassChannel\u2026 { mapper.map(it, true) }");
        return map;
    }
}
