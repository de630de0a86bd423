/*
 * Use case that returns, as a single RxJava result, the list of offline test download statuses
 * that the tests repository fetches. Before delegating, execute asks the crash reporter for a
 * runtime patch; when one exists and does not call the normal body, the patch's result is returned
 * instead.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

import java.util.List;

@EvdezoInclude
public final class AllTestsInteractor implements SingleUseCase<List<TestDownloadStatus>> {
    /**
     * Repository that every unpatched call delegates to; it is non-null once built because the
     * constructor checks it.
     */
    private final TestsRepository testsRepo;

    public AllTestsInteractor(TestsRepository testsRepo) {
        Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.testsRepo = testsRepo;
    }

    @Override
    public Single<List<TestDownloadStatus>> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(AllTestsInteractor.class, "a", null);
        // The normal body runs when no patch is registered or when the patch's callSuper returns
        // true.
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            // The patch result is cast to Single without a type check, so a patch returning
            // another type fails here with ClassCastException.
            return (Single) patch.apply(joinPoint);
        }
        return this.testsRepo.fetchOfflineTests();
    }
}
