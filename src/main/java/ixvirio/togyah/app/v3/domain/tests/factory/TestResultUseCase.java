/*
 * Gives the Observable of TestStatusListsModel that TestsRepository.observeTestResult produces for
 * an ExamsListReqModel. A patch found for this method takes over the whole call, including the
 * null check.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestStatusListsModel;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude 
public final class TestResultUseCase {
    /**
     * Assigned once by the constructor, which rejects null.
     */
    private final TestsRepository apiRepo;

    public TestResultUseCase(TestsRepository testsRepository) {
        Intrinsics.checkParameterIsNotNull(testsRepository, "apiRepo");
        this.apiRepo = testsRepository;
    }

    public Observable<TestStatusListsModel> getResults(ExamsListReqModel examsListReqModel) {
        // The lookup uses the name "a" with ExamsListReqModel.class, not getResults, so a patch
        // has to be registered under that key.
        Patch patch = EvdezoCrashReporter.getPatch(TestResultUseCase.class, "a", ExamsListReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{examsListReqModel}).toPatchJoinPoint());
        }
        // A null model throws here with the name "params" in its message, and only on the
        // unpatched path, so a patch may still receive null.
        Intrinsics.checkParameterIsNotNull(examsListReqModel, "params");
        return this.apiRepo.observeTestResult(examsListReqModel);
    }
}
