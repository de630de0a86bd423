/*
 * Exposes the repository's custom test data as a use case: execute returns the repository's Single
 * as it is, so timing, threading and errors are those of that Single.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class CustomTestDataUseCase
  implements SingleUseCase<CustomTestData>
{
  private final TestsRepository testRepo;
  
  public CustomTestDataUseCase(TestsRepository testRepo)
  {
    this.testRepo = testRepo;
  }
  
  @Override
  public Single<CustomTestData> execute()
  {
    // When a patch exists and callSuper() is false, its value is returned and the repository is
    // not asked; the no-argument key "a" matches execute.
    Patch patch = EvdezoCrashReporter.getPatch(CustomTestDataUseCase.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return testRepo.getCustomTestData();
  }
}
