/*
 * Use case that loads the live classes main page. execute fetches the page data from the
 * repository as a Single and maps it through LiveClassesDayGrouper, which tags each class as today
 * or upcoming before the data reaches subscribers.
 */
package ixvirio.togyah.app.liveClasses.domain;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainPageData;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetLiveClassesUseCase implements SingleUseCase<LiveClassMainPageData> {
  
  private final LiveClassesRepository repository;
  
  public GetLiveClassesUseCase(LiveClassesRepository repo) {
    // A null repository fails here, at construction, rather than later inside execute.
    Intrinsics.checkParameterIsNotNull(repo, "repo");
    this.repository = repo;
  }
  
  @Override
  public Single<LiveClassMainPageData> execute() {
    // An active Evdezo patch replaces this method's body.
    Patch patch = EvdezoCrashReporter.getPatch(GetLiveClassesUseCase.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The grouper runs once, when the Single emits; the one shared INSTANCE is reused for every
    // call because it holds no state.
    Single<LiveClassMainPageData> d = repository.getLiveClasses().map(LiveClassesDayGrouper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(d, "repo.getLiveClassesList(\u2026           data\n        }");
    return d;
  }
}
