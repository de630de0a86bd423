/*
 * Answers a TestPathExamReqModel with the Single of TestReportDetails that
 * TestsRepository.getTestCompletion returns. The UseCase entry point execute casts its argument
 * and hands it to a, so an unpatched call crosses two patch lookups, and a patch on either method
 * replaces the rest of the path. The repository is the only state and is fixed at construction.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.TestPathExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestFetchUseCase implements UseCase {
    /**
     * Set once by the constructor, which rejects null.
     */
    private final TestsRepository apiRepo;

    public TestFetchUseCase(TestsRepository testsRepository) {
        Intrinsics.checkParameterIsNotNull(testsRepository, "apiRepo");
        this.apiRepo = testsRepository;
    }

    @Override
    public Single execute(Object obj) {
        // Keyed by Object.class so that it is not confused with the lookup in a, which uses the
        // same name with TestPathExamReqModel.class.
        Patch patch = EvdezoCrashReporter.getPatch(TestFetchUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // An argument of any other type throws ClassCastException here; a null argument passes the
        // cast and is rejected in a unless a patch for a answers first.
        return a((TestPathExamReqModel) obj);
    }

    public Single<TestReportDetails> a(TestPathExamReqModel paramModel) {
        Patch patch = EvdezoCrashReporter.getPatch(TestFetchUseCase.class, "a", TestPathExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            // A patch must return a Single; its element type is not checked here.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{paramModel}).toPatchJoinPoint());
        }
        // Comes after the patch lookup, so a patch is reached even with a null model.
        Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
        return this.apiRepo.getTestCompletion(paramModel);
    }
}
