/*
 * Gives the Observable of PreviousPapersTestListResModel that TestsRepository.observeTestState
 * produces for an ExamsListReqModel. One patch lookup comes first and, if it finds a patch that
 * does not call super, replaces the repository call.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.PreviousPapersTestListResModel;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestDetailUseCase {
    /**
     * Assigned once by the constructor, which rejects null.
     */
    private final TestsRepository testsRepo;

    public TestDetailUseCase(TestsRepository testsRepository) {
        Intrinsics.checkParameterIsNotNull(testsRepository, "testsRepo");
        this.testsRepo = testsRepository;
    }

    public Observable<PreviousPapersTestListResModel> getDetail(ExamsListReqModel params) {
        // The lookup uses the name "a" with ExamsListReqModel.class, not getDetail, so a patch for
        // this method has to be registered under that key.
        Patch patch = EvdezoCrashReporter.getPatch(TestDetailUseCase.class, "a", ExamsListReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // Runs only when no patch took over, so a patch may be called with null params that this
        // check would reject.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.testsRepo.observeTestState(params);
    }
}
