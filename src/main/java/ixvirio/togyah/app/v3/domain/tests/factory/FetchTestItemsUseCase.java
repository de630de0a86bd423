/*
 * Passes a FinishTestRequest to the repository's saveTestRequest and returns its Single of
 * FinishTestData. The untyped execute(Object) required by UseCase casts its argument and forwards
 * to fetchTestItems. Both methods first look for a replacing patch under the name "a", and the
 * lookups differ only in their parameter type.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.FinishTestRequest;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class FetchTestItemsUseCase
  implements UseCase
{
  private final TestsRepository testsRepo;
  
  public FetchTestItemsUseCase(TestsRepository testsRepo)
  {
    this.testsRepo = testsRepo;
  }
  
  // Untyped entry point of the use case; forwards to the typed overload
  @Override
  public Single execute(Object o)
  {
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestItemsUseCase.class, "a", new Class[] { Object.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint());
    }
    // Any argument other than a FinishTestRequest makes this cast throw ClassCastException; a null
    // argument passes the cast and reaches the repository unchanged.
    return fetchTestItems((FinishTestRequest)o);
  }
  
  public Single<FinishTestData> fetchTestItems(FinishTestRequest params)
  {
    // This lookup is separate from the one in execute, so a patch keyed by Object does not affect
    // direct calls to fetchTestItems.
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestItemsUseCase.class, "a", new Class[] { FinishTestRequest.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.saveTestRequest(params);
  }
}
