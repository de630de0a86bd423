/*
 * Sets the public fetchSubjectsUseCase field of a VideoSubjectsViewModel from outside the class,
 * unless a EvdezoCrashReporter patch takes over the call.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoSubjectsViewModelInjector
{
  public static void setFetchSubjectsUseCase(VideoSubjectsViewModel paramVideoSubjectsViewModel, OfflineVideoListUseCase paramOfflineVideoListUseCase)
  {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModelInjector.class, "a", VideoSubjectsViewModel.class, OfflineVideoListUseCase.class);
    if ((patch != null) && (!patch.callSuper()))
    {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoSubjectsViewModelInjector.class).setArguments(new Object[] { paramVideoSubjectsViewModel, paramOfflineVideoListUseCase }).toPatchJoinPoint());
      return;
    }
    // Plain assignment with no check, so a null argument leaves the view model in the state
    // fetchSubjects guards against, and a second call replaces the earlier use case.
    paramVideoSubjectsViewModel.fetchSubjectsUseCase = paramOfflineVideoListUseCase;
  }
}
