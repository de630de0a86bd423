/*
 * Use case that sends a CustomTestExamReqModel to TestsRepository.fetchTestSummary, whereas
 * TestSummaryForInteractor sends an ExamReqModel to getTestSummaryFor; both yield
 * TestQuestionsData. Both methods first look up an EvdezoCrashReporter patch for their parameter
 * type. When such a patch exists and does not call through, they return its value instead of
 * running their own body.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class TestSummaryInteractor
  implements UseCase
{
  /**
   * Set once by the constructor, which TestSummaryInteractorFactory.b() calls with a repository
   * from its Provider.
   */
  private final TestsRepository testsRepo;

  /**
   * Casts the untyped argument to CustomTestExamReqModel, so any other type throws
   * ClassCastException here unless a patch intercepts.
   */
  @Override
  public Single execute(Object paramObject)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryInteractor.class, "a", Object.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
    }
    return fetchSummary((CustomTestExamReqModel)paramObject);
  }

  public Single<TestQuestionsData> fetchSummary(CustomTestExamReqModel params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestSummaryInteractor.class, "a", CustomTestExamReqModel.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.fetchTestSummary(params);
  }
    public TestSummaryInteractor(TestsRepository testsRepo)
    {
        this.testsRepo = testsRepo;
    }

}
