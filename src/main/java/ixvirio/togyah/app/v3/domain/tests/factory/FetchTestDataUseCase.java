/*
 * Passes a FinishCustomTestRequest to the repository's saveTestEntity and returns its Single of
 * FinishTestData. The untyped execute(Object) required by UseCase casts its argument and forwards
 * to fetchTestData. Both methods check for a replacing patch first, under the same name "a" but
 * told apart by their single parameter type.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.FinishCustomTestRequest;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class FetchTestDataUseCase
  implements UseCase
{
  private final TestsRepository testsRepo;
  
  public FetchTestDataUseCase(TestsRepository testsRepo)
  {
    this.testsRepo = testsRepo;
  }
  
  // Untyped entry point of the use case; forwards to the typed overload
  @Override
  public Single execute(Object o)
  {
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestDataUseCase.class, "a", new Class[] { Object.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint());
    }
    // The cast throws ClassCastException for any argument that is not a FinishCustomTestRequest; a
    // null argument passes the cast and reaches the repository unchanged.
    return fetchTestData((FinishCustomTestRequest)o);
  }
  
  public Single<FinishTestData> fetchTestData(FinishCustomTestRequest params)
  {
    // A patch on the untyped entry covers only that path; callers that use fetchTestData directly
    // go through this separate lookup keyed by FinishCustomTestRequest.
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestDataUseCase.class, "a", new Class[] { FinishCustomTestRequest.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.saveTestEntity(params);
  }
}
