/*
 * Sets the VideoListUseCase on an already constructed OfflineVideosViewModel. The factory calls it
 * right after the constructor, and it assigns the public field directly.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideosViewModelMembersInjector {
  public static void injectFetchChaptersUseCase(OfflineVideosViewModel instance,
      VideoListUseCase fetchChaptersUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModelMembersInjector.class, "a",
            OfflineVideosViewModel.class, VideoListUseCase.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(OfflineVideosViewModelMembersInjector.class)
              .setArguments(new Object[]{instance, fetchChaptersUseCase}).toPatchJoinPoint());
      return;
    }
    // Plain assignment: it overwrites any earlier value, and passing null clears it.
    instance.fetchChaptersUseCase = fetchChaptersUseCase;
  }
}
