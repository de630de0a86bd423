/*
 * Use case that forwards an ExamReqModel to TestsRepository.getTestSummaryFor and returns its
 * Single of TestQuestionsData. execute unwraps the untyped UseCase argument and calls
 * fetchSummaryFor. Each method checks EvdezoCrashReporter for a patch under its own parameter type
 * and lets that patch supply the result when it does not call through.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class TestSummaryForInteractor
  implements UseCase
{
  private final TestsRepository testsRepo;

  @Override
  public Single execute(Object paramObject)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryForInteractor.class, "a", Object.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
    }
    // The cast throws ClassCastException when the caller passes anything other than an
    // ExamReqModel.
    return fetchSummaryFor((ExamReqModel)paramObject);
  }

  public Single<TestQuestionsData> fetchSummaryFor(ExamReqModel params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryForInteractor.class, "a", ExamReqModel.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    // The repository's Single is returned unchanged; this class adds no mapping, scheduling or
    // error handling.
    return testsRepo.getTestSummaryFor(params);
  }
    public TestSummaryForInteractor(TestsRepository testsRepo)
    {
        this.testsRepo = testsRepo;
    }

}
