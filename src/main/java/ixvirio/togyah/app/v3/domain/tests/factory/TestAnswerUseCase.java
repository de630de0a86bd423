/*
 * Answers an ExamReqModel with the Single that TestsRepository.getTestStatus returns. The UseCase
 * entry point execute casts its argument and calls a, so an unpatched call passes through two
 * patch lookups before it reaches the repository. A patch on either method replaces everything
 * that method would have done after it.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsResModel;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestAnswerUseCase implements UseCase {
  /**
   * Set once by the constructor, which rejects null, and never reassigned.
   */
  private final TestsRepository apiRepo;

  public TestAnswerUseCase(TestsRepository paramTestsRepository) {
    Intrinsics.checkParameterIsNotNull(paramTestsRepository, "apiRepo");
    this.apiRepo = paramTestsRepository;
  }
  
  @Override
  public Single execute(Object paramObject) {
    // Keyed by Object.class, which keeps this lookup apart from the one in a(ExamReqModel) even
    // though both use the name "a".
    Patch patch = EvdezoCrashReporter.getPatch(TestAnswerUseCase.class, "a", Object.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{paramObject}).toPatchJoinPoint());
    }
    // Any argument that is not an ExamReqModel throws ClassCastException here; null passes the
    // cast and is then rejected by the check in a, unless a patch for a takes over first.
    return this.a((ExamReqModel) paramObject);
  }
  
  public Single<TestInstructionsResModel> a(ExamReqModel paramModel) {
    Patch patch = EvdezoCrashReporter.getPatch(TestAnswerUseCase.class, "a", ExamReqModel.class);
    if (patch != null && !patch.callSuper()) {
      // A patch must return a Single; its element type is not checked here.
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{paramModel}).toPatchJoinPoint());
    }
    // Checked only after the patch lookup, so a patch can be handed a null model that this line
    // would have rejected.
    Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
    return this.apiRepo.getTestStatus(paramModel);
  }
}
