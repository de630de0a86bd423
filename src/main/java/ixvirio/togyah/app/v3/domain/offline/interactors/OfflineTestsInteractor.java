/*
 * Completable use case that deletes an offline request through the tests repository, given an
 * UpdateOfflineImageUri. execute(Object) takes an untyped parameter and first lets the crash
 * reporter substitute a patch. It then casts the parameter and hands off to invoke, which makes
 * the same patch check before null-checking the parameter and calling deleteOfflineRequest. A
 * patch is used only when one is registered and its callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class OfflineTestsInteractor implements CompletableUseCase {
    private final TestsRepository testsRepo;

    public OfflineTestsInteractor(TestsRepository testsRepo) {
        Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.testsRepo = testsRepo;
    }

    // Untyped entry point of the use case; forwards to the typed overload
    @Override
    public Completable execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // A params value of any other type throws ClassCastException here; null passes the cast
        // and is rejected later by the null check in invoke.
        return invoke((UpdateOfflineImageUri) params);
    }

    public Completable invoke(UpdateOfflineImageUri params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsInteractor.class, "a", UpdateOfflineImageUri.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // This check comes after the patch branch, so a registered patch can still receive null
        // params.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.testsRepo.deleteOfflineRequest(params);
    }
}
