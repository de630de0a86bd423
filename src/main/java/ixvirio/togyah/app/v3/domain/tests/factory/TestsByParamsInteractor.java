/*
 * Use case that forwards a String-keyed map of parameters to TestsRepository.fetchByParams and
 * returns its Single, whose value is typed only as Object. execute and fetchByParams each let an
 * EvdezoCrashReporter patch, looked up by parameter type, replace their body when it is present
 * and does not call through.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

import java.util.Map;

@EvdezoInclude
public final class TestsByParamsInteractor
  implements UseCase
{
  private final TestsRepository testsRepo;

  @Override
  public Single execute(Object paramObject)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsByParamsInteractor.class, "a", Object.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
    }
    // The raw cast to Map is unchecked, so a map with non-String keys or values passes here and
    // only fails, if at all, where its entries are read.
    return fetchByParams((Map)paramObject);
  }

  public Single<Object> fetchByParams(Map<String, String> params)
  {
    Patch patch = EvdezoCrashReporter.getPatch(TestsByParamsInteractor.class, "a", Map.class);
    if ((patch != null) && (!patch.callSuper())) {
      return (Single)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
    }
    return testsRepo.fetchByParams(params);
  }
    public TestsByParamsInteractor(TestsRepository testsRepo)
    {
        this.testsRepo = testsRepo;
    }
}
