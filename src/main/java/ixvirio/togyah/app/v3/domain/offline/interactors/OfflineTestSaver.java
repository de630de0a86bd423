/*
 * Turns a TestDownloadStatus into a Completable result by passing it to the repository's saveOfflineTest.
 * Callers of the untyped use-case method have their argument cast and forwarded to the typed
 * overload, which does the work. Each method first asks Evdezo for a patch keyed by class, method
 * name and parameter type, so the Object and TestDownloadStatus overloads can be replaced
 * separately. The repository given at construction is the only state.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class OfflineTestSaver implements CompletableUseCase {

    public OfflineTestSaver(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Completable execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestSaver.class, "a", Object.class);
        // The body is skipped only when a patch exists and callSuper() is false. The patch's
        // result is cast to Completable, so it must return that type or a ClassCastException follows.
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // This cast is the only type check on this path. An argument of any other type throws
        // ClassCastException before the repository is reached.
        return saveTest((TestDownloadStatus) o);
    }

    public Completable saveTest(TestDownloadStatus params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestSaver.class, "a", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        return this.repository.saveOfflineTest(params);
    }

    private final TestsRepository repository;
}
