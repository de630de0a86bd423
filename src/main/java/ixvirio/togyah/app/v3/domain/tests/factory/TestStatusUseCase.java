/*
 * Returns the Observable of TestsResModel that TestsRepository.observeFlagsSnapshot gives for a
 * boolean flag, unless a patch found for this method replaces the call.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.TestsResModel;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestStatusUseCase {
  
  /**
   * Set once by the constructor, which rejects null.
   */
  private final TestsRepository apiRepo;
  
  public TestStatusUseCase(TestsRepository testsRepository) {
    Intrinsics.checkParameterIsNotNull(testsRepository, "apiRepo");
    this.apiRepo = testsRepository;
  }
  
  public Observable<TestsResModel> getStatus(boolean z) {
    // Keyed by boolean.class under the name "a", not getStatus, so a patch must use that name and
    // type.
    Patch patch = EvdezoCrashReporter.getPatch(TestStatusUseCase.class, "a", boolean.class);
    if (patch != null && !patch.callSuper()) {
      // The flag is boxed into a Boolean because the join point takes its arguments as an Object
      // array.
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Boolean(z)}).toPatchJoinPoint());
    }
    // No null check is needed because the argument is a primitive.
    return this.apiRepo.observeFlagsSnapshot(z);
  }
}
