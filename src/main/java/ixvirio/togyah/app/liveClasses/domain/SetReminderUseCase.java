/*
 * Completable use case that turns a reminder on or off for one live class. The generic
 * execute(Object) casts to LiveClassReminderRequest and calls the typed overload. That overload
 * calls the repository's setReminder with the class id and the activate flag. It then drops the
 * emitted value with ignoreElement, keeping only success or error.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassReminderRequest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class SetReminderUseCase implements CompletableUseCase {
    private final LiveClassesRepository repo;

    public SetReminderUseCase(LiveClassesRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
    }

    @Override
    public io.reactivex.Completable execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(SetReminderUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // A wrong argument type throws ClassCastException here. Null passes the cast and is caught
        // by the typed overload's parameter check.
        return execute((LiveClassReminderRequest) obj);
    }

    public io.reactivex.Completable execute(LiveClassReminderRequest params) {
        Patch patch = EvdezoCrashReporter.getPatch(SetReminderUseCase.class, "a", LiveClassReminderRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "params");
        // ignoreElement turns the repository result into a Completable. It completes when the
        // repository call succeeds and errors when it errors. Whatever value setReminder emits is
        // discarded, so callers cannot read it through this use case.
        io.reactivex.Completable completable = this.repo.setReminder(params.getLiveClassId(), params.getActivate()).ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(completable, "repo.setReminder(params.\u2026         .ignoreElement()");
        return completable;
    }
}
