/*
 * Sends a String to the repository's saveParams and returns the resulting Completable.
 * execute(Object) casts its argument and calls a(String), which checks that the String is non-null
 * and forwards it. Each method first looks for a runtime patch and hands the call to it when one
 * exists that does not call super.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class SendRequestUseCase implements CompletableUseCase {

    private final AppRepository repository;

    public SendRequestUseCase(AppRepository appRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public io.reactivex.Completable execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(SendRequestUseCase.class, "a", Object.class);
        if (patch == null || patch.callSuper()) {
            // params must be a String or null. Any other type throws ClassCastException here, and
            // a null reaches a(String), where the unpatched body rejects it.
            return a((String) params);
        }
        return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
    }

    public io.reactivex.Completable a(String params) {
        // Both lookups use the name "a"; Object.class versus String.class keeps this one apart
        // from execute's.
        Patch patch = EvdezoCrashReporter.getPatch(SendRequestUseCase.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            // The Intrinsics.checkParameterIsNotNull call on params sits inside the unpatched branch, so a patch that
            // replaces this method skips it.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return this.repository.saveParams(params);
        }
        return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
    }
}
