/*
 * Reports whether the current user may use the test series: execute takes the repository's
 * current-user Single and maps it through the shared TestSeriesAccessMapper instance to a Boolean.
 * A patch found for this class under the name "a" with no parameter types can replace that result.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class CheckTestSeriesAccess
  implements SingleUseCase<Boolean>
{
  private final TestsRepository testsRepo;
  
  public CheckTestSeriesAccess(TestsRepository testsRepo)
  {
    this.testsRepo = testsRepo;
  }
  
  @Override
  public Single<Boolean> execute()
  {
    // If getPatch finds a patch whose callSuper() is false, the method returns the patch's value
    // and never reaches the repository call below; otherwise it runs the normal path.
    Patch patch = EvdezoCrashReporter.getPatch(CheckTestSeriesAccess.class, "a", null);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Maps the current user to whether the test series is accessible
    Single single = testsRepo.getCurrentUser().map((Function)TestSeriesAccessMapper.INSTANCE);
    return single;
  }
}
