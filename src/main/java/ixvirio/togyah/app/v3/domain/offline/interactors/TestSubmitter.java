/*
 * A completable use case that takes a TestDownloadData and hands it to the repository's
 * deleteOfflineLink, returning that result unchanged. The untyped use-case method casts its
 * argument and forwards to the typed overload. Each overload first lets a Evdezo patch replace it.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class TestSubmitter implements CompletableUseCase {

    public TestSubmitter(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Completable execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(TestSubmitter.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Only a TestDownloadData gets past this cast; anything else throws ClassCastException.
        return submitTest((TestDownloadData) o);
    }

    public Completable submitTest(TestDownloadData params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestSubmitter.class, "a", TestDownloadData.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        // The data object is passed to the repository whole. Which of its fields saveOfflineTestData
        // uses is decided there, not here.
        return this.repository.saveOfflineTestData(params);
    }

    private final TestsRepository repository;
}
