/*
 * Use case that passes an ExamReqModel to TestsRepository.getTestProgress and returns the
 * resulting Single of StartTestData. Both execute and fetchProgress first ask EvdezoCrashReporter
 * for a patch keyed by this class, a name string and the parameter type. They run the patch
 * instead of their own body when it exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.StartTestData;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class TestProgressInteractor
  implements UseCase
{
  private final TestsRepository testsRepo;

  /**
   * Untyped UseCase entry that casts to ExamReqModel, so a wrong argument type fails here with
   * ClassCastException when no patch intercepts.
   */
  @Override
  public Single execute(Object paramObject)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestProgressInteractor.class, "a", Object.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
    }
    return fetchProgress((ExamReqModel)paramObject);
  }

  public Single<StartTestData> fetchProgress(ExamReqModel params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestProgressInteractor.class, "a", ExamReqModel.class);
    if ((patch != null) && (!patch.callSuper())) {
      // The patch's return value is cast to Single, so a patch must return that type or this line
      // throws.
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.getTestProgress(params);
  }
    /**
     * The constructor parameter is named testRepo but is stored in testsRepo;
     * TestProgressInteractorFactory.b() supplies it from its Provider.
     */
    public TestProgressInteractor(TestsRepository testRepo)
    {
        this.testsRepo = testRepo;
    }
}
