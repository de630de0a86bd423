/*
 * Passes a CreateTestRequest to the repository's fetchTestsByFilter and returns its Single of
 * CreateTest. The untyped execute(Object) required by UseCase casts its argument and forwards to
 * fetchTests. Both methods first look for a replacing patch under the name "a", told apart by
 * parameter type.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class FetchTestsUseCase
  implements UseCase
{
  private final TestsRepository testRepo;
  
  public FetchTestsUseCase(TestsRepository testRepo)
  {
    this.testRepo = testRepo;
  }
  
  // Untyped entry point of the use case; forwards to the typed overload
  @Override
  public Single execute(Object o)
  {
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestsUseCase.class, "a", new Class[] { Object.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint());
    }
    // A non-CreateTestRequest argument makes this cast throw ClassCastException; a null argument
    // passes the cast and reaches the repository unchanged.
    return fetchTests((CreateTestRequest)o);
  }
  
  public Single<CreateTest> fetchTests(CreateTestRequest request)
  {
    // Keyed by CreateTestRequest, this lookup is separate from execute's, so a patch on one entry
    // point leaves direct calls to the other unaffected.
    Patch patch = EvdezoCrashReporter.getPatch(FetchTestsUseCase.class, "a", new Class[] { CreateTestRequest.class });
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { request }).toPatchJoinPoint());
    }
    return testRepo.fetchTestsByFilter(request);
  }
}
