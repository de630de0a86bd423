/*
 * Completable use case that removes an offline link through the tests repository for an
 * UpdateTestToServerModel. The untyped execute checks for a crash-reporter patch, then casts and
 * forwards to invoke. invoke repeats the patch check before it rejects null and calls
 * deleteOfflineLink. Either method returns the patch's Completable instead when a patch is
 * registered and its callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class TestEntryInteractor implements CompletableUseCase {
    /**
     * Shared by both entry points; never null after construction because the constructor checks
     * it.
     */
    private final TestsRepository testsRepo;

    public TestEntryInteractor(TestsRepository testsRepo) {
        Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.testsRepo = testsRepo;
    }

    // Untyped entry point of the use case; forwards to the typed overload
    @Override
    public Completable execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestEntryInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // The cast throws ClassCastException for a params object of another type; null slips
        // through to the null check in invoke.
        return invoke((UpdateTestToServerModel) params);
    }

    public Completable invoke(UpdateTestToServerModel params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestEntryInteractor.class, "a", UpdateTestToServerModel.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // Runs only on the unpatched path, so a patch replacing invoke is not protected against
        // null params.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.testsRepo.deleteOfflineLink(params);
    }
}
