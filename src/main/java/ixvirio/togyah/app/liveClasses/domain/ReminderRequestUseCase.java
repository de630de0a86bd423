/*
 * Completable use case that asks the repository to subscribe to or unsubscribe from a channel. The
 * generic execute(Object) casts its argument to SubscribeChannelRequest and calls the typed
 * overload. That overload passes the channel id and the toSubscribe flag straight to
 * subscribeToChannel. Both overloads can be replaced at run time by an EvdezoCrashReporter Patch.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.SubscribeChannelRequest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class ReminderRequestUseCase implements CompletableUseCase {
    private final LiveClassesRepository repo;

    public ReminderRequestUseCase(LiveClassesRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
    }

    @Override
    public io.reactivex.Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ReminderRequestUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // An argument of any other type throws ClassCastException. Null passes the cast and is
        // rejected by the typed overload's parameter check.
        return execute((SubscribeChannelRequest) obj);
    }

    public io.reactivex.Completable execute(SubscribeChannelRequest request) {
        // Both overloads use the name "a" in their patch keys. They differ only by parameter type,
        // Object versus SubscribeChannelRequest.
        Patch patch = EvdezoCrashReporter.getPatch(ReminderRequestUseCase.class, "a", SubscribeChannelRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{request}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.repo.subscribeToChannel(request.getChannelId(), request.getToSubscribe());
    }
}
