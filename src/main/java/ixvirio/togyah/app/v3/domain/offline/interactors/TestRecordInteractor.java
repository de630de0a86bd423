/*
 * Completable use case that deletes a stored offline test, identified by a TestDownloadStatus,
 * through the tests repository. Callers holding only an Object use execute, which checks for a
 * crash-reporter patch, then casts and calls invoke. invoke makes its own patch check, null-checks
 * the status and returns deleteOfflineTest. A patch replaces a method's body only when one is
 * registered and its callSuper is false.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class TestRecordInteractor implements CompletableUseCase {
    /**
     * Repository target of deleteOfflineTest; the constructor rejects null.
     */
    private final TestsRepository testsRepo;

    public TestRecordInteractor(TestsRepository testsRepo) {
        Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.testsRepo = testsRepo;
    }

    // Untyped entry point of the use case; forwards to the typed overload
    @Override
    public Completable execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRecordInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // An argument that is not a TestDownloadStatus throws ClassCastException here, while null
        // is cast fine and fails in invoke's null check.
        return invoke((TestDownloadStatus) params);
    }

    public Completable invoke(TestDownloadStatus params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRecordInteractor.class, "a", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{params})
                    .toPatchJoinPoint();
            return (Completable) patch.apply(joinPoint);
        }
        // Placed after the patch branch, so only the normal body rejects a null status.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.testsRepo.deleteOfflineTest(params);
    }
}
