/*
 * Sets the two use-case fields of an already constructed OfflineVideosViewModel2 by direct
 * assignment. VideoDownloadViewModelFactory calls the download setter first and then the sync
 * setter. Each setter runs a patch check before its assignment.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoDownloadViewModelMembersInjector {
  public static void injectDownloadUseCase(OfflineVideosViewModel2 instance,
      ChapterVideosUseCase downloadUseCase) {
    // Both setters use the name "a"; this one passes ChapterVideosUseCase.class as the second
    // parameter type.
    Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadViewModelMembersInjector.class, "a",
            OfflineVideosViewModel2.class, ChapterVideosUseCase.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(VideoDownloadViewModelMembersInjector.class)
              .setArguments(new Object[]{instance, downloadUseCase}).toPatchJoinPoint());
      return;
    }
    // Overwrites any earlier value, and null is accepted.
    instance.downloadUseCase = downloadUseCase;
  }

  public static void injectSyncUseCase(OfflineVideosViewModel2 instance,
      VideoByIdUseCase syncUseCase) {
    // Same name "a" as injectDownloadUseCase, but with VideoByIdUseCase.class as the second
    // parameter type.
    Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadViewModelMembersInjector.class, "a",
            OfflineVideosViewModel2.class, VideoByIdUseCase.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(VideoDownloadViewModelMembersInjector.class)
              .setArguments(new Object[]{instance, syncUseCase}).toPatchJoinPoint());
      return;
    }
    // Overwrites any earlier value, and null is accepted.
    instance.syncUseCase = syncUseCase;
  }
}
