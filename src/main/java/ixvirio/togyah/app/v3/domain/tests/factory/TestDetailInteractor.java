/*
 * Use case that hands a RecordAnswerReq to TestsRepository.submitTestDetailQuery and returns its
 * Single. Before running its own body, each of the two entry points asks EvdezoCrashReporter for a
 * runtime patch, and a patch that is present and not set to call through replaces that body.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class TestDetailInteractor
  implements UseCase
{
  /**
   * Set once in the constructor; TestDetailInteractorFactory.b() fills it from its Provider.
   */
  private final TestsRepository testsRepo;

  /**
   * Generic UseCase entry: when no patch intercepts, the untyped argument is cast to
   * RecordAnswerReq, so any other type throws ClassCastException before the repository is reached,
   * while null passes through.
   */
  @Override
  public Single execute(Object paramObject)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestDetailInteractor.class, "a", Object.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
    }
    return fetchByDetailQuery((RecordAnswerReq)paramObject);
  }

  public Single<Object> fetchByDetailQuery(RecordAnswerReq params)
  {
    // Looked up with RecordAnswerReq.class rather than Object.class, so this typed method can be
    // patched apart from execute.
    Patch patch = EvdezoCrashReporter.getPatch(TestDetailInteractor.class, "a", RecordAnswerReq.class);
    if ((patch != null) && (!patch.callSuper())) {
      // The patch result is cast to Single, so a patch returning another type fails here rather than
      // in the caller.
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.submitTestDetailQuery(params);
  }
    public TestDetailInteractor(TestsRepository testsRepo)
    {
        this.testsRepo = testsRepo;
    }
}
