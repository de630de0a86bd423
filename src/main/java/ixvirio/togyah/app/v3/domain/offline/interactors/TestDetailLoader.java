/*
 * Loads the offline record for an exam request. An ExamReqModel goes in, and the repository's
 * getOfflineTestRecord result, typed as Single of TestDownloadData, comes out. The untyped use-case
 * method casts its argument and delegates to the typed overload. Both methods check Evdezo for a
 * replacement patch before running their own body.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class TestDetailLoader implements UseCase {

    public TestDetailLoader(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Single execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailLoader.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // A non-ExamReqModel argument throws ClassCastException here, before any patch lookup for
        // the typed overload happens.
        return loadTestDetail((ExamReqModel) o);
    }

    public Single<TestDownloadData> loadTestDetail(ExamReqModel params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailLoader.class, "a", ExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result passes through a raw Single cast, so its element type is not checked
            // here. A patch returning some other payload would fail only where TestDownloadData is
            // read.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        // The request goes to the repository unchanged; nothing is cached, so every call asks the
        // repository again.
        return this.repository.getOfflineTestRecord(params);
    }

    private final TestsRepository repository;
}
